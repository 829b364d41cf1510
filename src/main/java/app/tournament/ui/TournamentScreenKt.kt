/*
 * Renders a tournament screen in Jetpack Compose: a header with a back arrow and the current
 * value, a pager of leaderboard, winnings and rules cards, a paged list of events, a join button,
 * and a bottom sheet holding the leaderboard. Nearly all state lives in TournamentViewModel; the
 * composables collect its flows and write back to its mutable states such as dialogState and
 * joinTournamentResult. Joining runs as a loop: the join button opens the initial dialog, and
 * confirming it sets the join result to Loading and calls joinTournament.
 * JoinTournamentResultHandler turns the outcome into the success or fail dialog, and
 * HandleDialogState runs that dialog's confirm action, which is a refetch or a top-up activity.
 * The plain functions at the end parse the current value text and "rank/total" strings.
 */
package app.tournament.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.drabetia.prod.R
import com.drabetia.uitournamentscene.remote.data.TournamentRewards
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import app.ui.widgets.ErrorDialog
import app.ui.widgets.FullScreenLoader
import tournamentscreen.TournamentDialog
import app.error.ApiException2 as NetworkError
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import result.UiState
import app.theme.ColorTokens as AppColors
import tournament.TournamentEvent
import tournament.TournamentOptions as TournamentOption
import tournament.FetchTournamentResponse as TournamentResponse
import flowext.readOnly

/**
 * Shows the dialog held in dialogState once the tournament has loaded, and decides what its
 * confirm button does. Nothing renders while tournamentResult is anything but Success, so a dialog
 * set during loading waits until data arrives. The when on dialog runs inside the confirm callback
 * after TournamentStatusDialog has already reset dialogState to NoDialog. It still sees the old
 * kind because dialog was captured at composition.
 */
@Composable
fun HandleDialogState(
    tournamentViewModel: TournamentViewModel,
    tournamentResult: State<UiState<TournamentResponse>>,
    tournamentId: String,
    activity: Activity,
    onDismiss: () -> Unit
) {
    if (tournamentResult.value is UiState.Success) {
        // Reads the response straight from tournamentResultFlow; the cast to Success relies on
        // that flow agreeing with tournamentResult checked just above.
        val tournamentResponse =
            (tournamentViewModel.tournamentResultFlow.collectAsState().value as UiState.Success<TournamentResponse>).data
        val dialog = tournamentViewModel.dialogState.value
        if (dialog != TournamentDialog.NoDialog) {
            TournamentStatusDialog(tournamentViewModel, tournamentResponse, dialog) {
                when (dialog) {
                    TournamentDialog.InitialDialog -> {
                        // Setting Loading before the launch makes JoinTournamentResultHandler show
                        // the full-screen loader at once; that handler then reacts when
                        // joinTournamentResult turns to Success or Error.
                        tournamentViewModel.joinTournamentResult.value = UiState.Loading()
                        // Launched in viewModelScope, so the join keeps running if this composable
                        // leaves composition, until the view model itself is cleared.
                        tournamentViewModel.viewModelScope.launch {
                            tournamentViewModel.joinTournament(tournamentId)
                        }
                    }
                    // onDismiss sets showPageLoader, so leaving the screen afterwards reports
                    // result code 100. The event list and join status are reset before the
                    // refetch.
                    TournamentDialog.SuccessDialog -> {
                        onDismiss()
                        tournamentViewModel.tournamentState.value = UiState.Loading()
                        tournamentViewModel.joinTournamentResult.value = UiState.Idle()
                        tournamentViewModel.fetchTournament()
                    }
                    TournamentDialog.FailDialog -> {
                        // Reached when the join failed with a 402 code: onTopUpClicked is called
                        // first, then the activity built by gatewayPaymentFinder.buildIntent is
                        // started on top of this one.
                        tournamentViewModel.onTopUpClicked()
                        val intent = tournamentViewModel.gatewayPaymentFinder.buildIntent(activity)
                        activity.startActivity(intent)
                    }
                    else -> {}
                }
            }
        }
    }
}

/**
 * Horizontal pager of exactly three fixed cards. Page 0 is the leaderboard, 1 the winnings and 2
 * the rules, and each reports its own index to onPageClick.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TournamentPager(
    onPageClick: (Int) -> Unit,
    tournamentViewModel: TournamentViewModel = hiltViewModel()
) {
    val pagerState = rememberPagerState()
    // End padding is the screen width left after one 328dp card. A 360dp screen gives 32dp, so
    // part of the next card shows beside the current one, and a screen 328dp or narrower gives 0.
    val contentPadding = PaddingValues(
        start = 0.dp,
        end = (LocalConfiguration.current.screenWidthDp - 328).coerceAtLeast(0).dp
    )
    // count = 3 matches the three branches below, so the else branch is never reached.
    HorizontalPager(
        count = 3,
        modifier = Modifier
            .height(78.dp)
            .wrapContentHeight()
            .padding(start = 16.dp)
            .fillMaxWidth(),
        state = pagerState,
        itemSpacing = 5.dp,
        contentPadding = contentPadding
    ) { page ->
        when (page) {
            0 -> LeaderboardCard(onClick = { onPageClick(0) })
            1 -> WinningsCard(onClick = { onPageClick(1) })
            2 -> RulesCard(onClick = { onPageClick(2) })
            else -> {}
        }
    }
}

/**
 * Wraps TournamentDialogContent in a dialog that back press and outside taps cannot close, so only
 * the close icon or the button end it. Both paths first set dialogState to NoDialog. The button
 * then calls onAction, so the action runs with the dialog already cleared.
 */
@Composable
fun TournamentStatusDialog(
    tournamentViewModel: TournamentViewModel,
    tournamentResponse: TournamentResponse,
    dialog: TournamentDialog,
    onAction: () -> Unit
) {
    Dialog(
        onDismissRequest = { dismissTournamentDialog(tournamentViewModel) },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        TournamentDialogContent(
            onConfirm = {
                dismissTournamentDialog(tournamentViewModel)
                onAction()
            },
            onCancel = { dismissTournamentDialog(tournamentViewModel) },
            tournamentResponse = tournamentResponse,
            dialog = dialog
        )
    }
}

/**
 * Round up-arrow button. All four elevation values are 0dp, so it stays flat when pressed, hovered
 * or focused. TournamentScreen uses it to expand the leaderboard sheet.
 */
@Composable
fun TournamentFloatingActionButton(
    modifier: Modifier = Modifier,
    floatingActionCLick: () -> Unit
) {
    FloatingActionButton(
        onClick = { floatingActionCLick() },
        modifier = modifier,
        shape = CircleShape,
        backgroundColor = colorResource(R.color.purple_button),
        elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp)
    ) {
        Icon(
            imageVector = Icons.Default.KeyboardArrowUp,
            contentDescription = null,
            tint = Color.White
        )
    }
}

/**
 * Entry composable. It hosts TournamentContent under a bottom sheet that is hidden until the
 * floating button expands it. It writes tournamentId into the view model on every composition,
 * before any child reads it. It layers the full-screen loader, the current value info dialog and
 * the join result handling over the content, and hands HandleDialogState the callback that sets
 * showPageLoader.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TournamentScreen(
    tournamentViewModel: TournamentViewModel = hiltViewModel(),
    tournamentId: String,
    navController: NavHostController
) {
    tournamentViewModel.tournamentId = tournamentId

    // LocalContext must be an Activity here; any other context makes this cast throw
    // ClassCastException.
    val activity = LocalContext.current as Activity
    val scaffoldState = rememberBottomSheetScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // The constant key starts this collector once and keeps it as long as the screen stays in
    // composition. Each time the result becomes an Error, the sheet is collapsed. collapse
    // suspends until its animation ends, so the next value waits for it.
    LaunchedEffect("TOURNAMENT") {
        tournamentViewModel.tournamentResultFlow.collect { result ->
            if (result is UiState.Error) {
                scaffoldState.bottomSheetState.collapse()
            }
        }
    }

    // Lifecycle-aware collection pauses while the screen is below STARTED. This State is what
    // BackHandler, the loader, the info dialog and HandleDialogState read.
    val tournamentResult = tournamentViewModel.tournamentResultFlow.collectAsStateWithLifecycle()

    // set once the user has joined, so the caller gets result code 100
    var showPageLoader by remember { mutableStateOf(false) }
    // Whether the current value info dialog is open; the info icon sets it and the dialog's
    // dismiss clears it.
    var circleDialog by remember { mutableStateOf(false) }

    // Back press is handled in priority order. An expanded sheet is collapsed first, unless the
    // tournament failed to load. Otherwise the activity finishes, with result code 100 only after
    // the success dialog was confirmed. Example: with the sheet open and data loaded, the first
    // back collapses it and a second back finishes.
    BackHandler(enabled = true) {
        if (scaffoldState.bottomSheetState.isExpanded && tournamentResult.value !is UiState.Error) {
            coroutineScope.launch { scaffoldState.bottomSheetState.collapse() }
        } else if (showPageLoader) {
            activity.finishAndSetResult(100)
        } else {
            activity.finish()
        }
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        // sheetPeekHeight 0 keeps the sheet fully out of view while collapsed; the backdrop tap
        // and the close icon both collapse it the same way.
        BottomSheetScaffold(
            sheetContent = {
                LeaderboardBottomSheet(
                    tournamentViewModel = tournamentViewModel,
                    onDismiss = { coroutineScope.launch { scaffoldState.bottomSheetState.collapse() } },
                    onClose = { coroutineScope.launch { scaffoldState.bottomSheetState.collapse() } }
                )
            },
            scaffoldState = scaffoldState,
            floatingActionButton = {
                TournamentFloatingActionButton(
                    floatingActionCLick = {
                        coroutineScope.launch { scaffoldState.bottomSheetState.expand() }
                    }
                )
            },
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetElevation = 0.dp,
            sheetBackgroundColor = AppColors.SheetBackground,
            sheetPeekHeight = 0.dp
        ) {
            // The back arrow repeats the last two branches of BackHandler. Page taps navigate to
            // the details route with the tournament id and the pager index, e.g.
            // tournament_details/abc/2 for the rules card.
            TournamentContent(
                tournamentViewModel = tournamentViewModel,
                onBackBtnClicked = {
                    if (showPageLoader) {
                        activity.finishAndSetResult(100)
                    } else {
                        activity.finish()
                    }
                },
                onPageClick = { page ->
                    navController.navigate("tournament_details/$tournamentId/$page")
                },
                onInfoClick = { circleDialog = true }
            )
        }

        // Drawn after the scaffold, so the loader sits over the content while tournamentResult is
        // Loading.
        if (tournamentResult.value is UiState.Loading) {
            FullScreenLoader()
        }

        // The dialog needs loaded data. If the result leaves Success while circleDialog is still
        // true, the dialog disappears and returns once data loads again.
        if (circleDialog && tournamentResult.value is UiState.Success) {
            val currentValue =
                (tournamentResult.value as UiState.Success<TournamentResponse>).data.metaData.investmentDetails
            // Keyed on Unit, so the tracking event fires once each time the dialog enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                tournamentViewModel.trackEvent("CurrentValueInfoClicked", mapOf("Value" to currentValue))
            }
            // Example: investmentDetails "1520.75(12.4)" gives the title "1520" and the subtitle
            // "12".
            CurrentValueInfoDialog(
                parseLeadingInt(currentValue),
                parseParenthesizedInt(currentValue),
                onDismiss = { circleDialog = false }
            )
        }

        // Placed last in the Surface, so its full-screen loader draws over everything composed
        // before it.
        JoinTournamentResultHandler(tournamentViewModel)
    }

    // Sits outside the Surface; it only emits dialogs, which open in their own windows.
    HandleDialogState(
        tournamentViewModel,
        tournamentResult,
        tournamentId,
        activity,
        onDismiss = { showPageLoader = true }
    )
}

/**
 * Fixed 328 by 78dp card. The background image is stretched to the card with FillBounds, and
 * LeaderboardSummary is aligned to the card's right end.
 */
@Composable
fun LeaderboardCard(
    tournamentViewModel: TournamentViewModel = hiltViewModel(),
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(78.dp)
            .width(328.dp)
            .clickable { onClick() }
            .clip(RoundedCornerShape(6.dp))
    ) {
        Image(
            painter = painterResource(R.drawable.bcg_current_leader_borad),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        ConstraintLayout(
            modifier = Modifier
                .height(78.dp)
                .wrapContentWidth()
                .align(Alignment.CenterEnd)
        ) {
            LeaderboardSummary(tournamentViewModel = tournamentViewModel)
        }
    }
}

/**
 * Card showing a header and at most three entries of tags in a 185dp-wide column at its left.
 * Lists of three or fewer tags are used as they are; five tags show the first three.
 */
@Composable
fun RulesCard(
    tournamentViewModel: TournamentViewModel = hiltViewModel(),
    onClick: () -> Unit
) {
    // only the first three rules fit on the card
    val rules = if (tournamentViewModel.tags.size > 3) tournamentViewModel.tags.subList(0, 3) else tournamentViewModel.tags
    Box(
        modifier = Modifier
            .height(78.dp)
            .width(328.dp)
            .clickable { onClick() }
            .clip(RoundedCornerShape(6.dp))
    ) {
        Image(
            painter = painterResource(R.drawable.bcg_rules_tournament),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The card is 78dp high, so rows that do not fit vertically scroll inside this LazyColumn.
        LazyColumn(
            modifier = Modifier
                .padding(start = 8.dp, top = 5.dp)
                .width(185.dp)
                .wrapContentHeight()
        ) {
            // The "Rules" header (TournamentComposableLambdas.rulesHeader), then the rules.
            item {
                Text(text = stringResource(R.string.rules), color = AppColors.headerTextColor, fontSize = 13.sp, textAlign = TextAlign.Center)
            }
            items(rules) { rule ->
                Text(text = rule)
            }
        }
    }
}

/**
 * Card listing each entry of rewards as its toString() text in white. The column is held against
 * the right edge and centered vertically by linking both its top and its bottom to the parent.
 */
@Composable
fun WinningsCard(
    tournamentViewModel: TournamentViewModel = hiltViewModel(),
    onClick: () -> Unit
) {
    val rewards: List<TournamentRewards> = tournamentViewModel.rewards
    Box(
        modifier = Modifier
            .height(78.dp)
            .width(328.dp)
            .clickable { onClick() }
            .clip(RoundedCornerShape(6.dp))
    ) {
        Image(
            painter = painterResource(R.drawable.bcg_winnings),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        ConstraintLayout(
            modifier = Modifier
                .height(78.dp)
                .matchParentSize()
        ) {
            val rewardsRef = createRef()
            Column(
                modifier = Modifier.constrainAs(rewardsRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            ) {
                rewards.forEach { reward ->
                    Text(text = reward.toString(), color = Color.White)
                }
            }
        }
    }
}

/**
 * Splits the current value text into its leading number and the number in parentheses. It lays out
 * value, change and an info icon in a row, all aligned to the top of the value. Example:
 * "1520.75(12.4)" shows "1520" then "12", and text without parentheses leaves the change empty.
 * Only the icon is clickable.
 */
@Composable
fun CurrentValueView(
    currentValue: String,
    modifier: Modifier = Modifier,
    onInfoClick: () -> Unit
) {
    val value = parseLeadingInt(currentValue)
    val change = parseParenthesizedInt(currentValue)
    ConstraintLayout(modifier = modifier) {
        val (valueRef, changeRef, infoRef) = createRefs()
        Text(
            text = value,
            modifier = Modifier.constrainAs(valueRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
        )
        Text(
            text = change,
            modifier = Modifier.constrainAs(changeRef) {
                start.linkTo(valueRef.end)
                top.linkTo(valueRef.top)
            }
        )
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(infoRef) {
                    start.linkTo(changeRef.end)
                    top.linkTo(valueRef.top)
                }
                .clickable { onInfoClick() }
        )
    }
}

/**
 * Shows the current leader's name above the user's position, both collected from view model state
 * flows. Position text comes as "rank/total": "3/120" renders "3rd" with "(120)" beside it. A
 * value containing "-" is shown unchanged with no total.
 */
@Composable
fun LeaderboardSummary(
    tournamentViewModel: TournamentViewModel = hiltViewModel(),
    modifier: Modifier = Modifier
) {
    val leaderName = tournamentViewModel.currentLeaderState.collectAsState()
    val userRank = tournamentViewModel.userPositionState.collectAsState()
    ConstraintLayout(modifier = modifier) {
        val (leaderRef, rankRef, totalRef) = createRefs()
        Text(
            text = leaderName.value,
            modifier = Modifier.constrainAs(leaderRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        )
        Text(
            text = addOrdinalSuffix(userRank.value),
            modifier = Modifier.constrainAs(rankRef) {
                top.linkTo(leaderRef.bottom)
                start.linkTo(parent.start)
            }
        )
        Text(
            text = getTotalSuffix(userRank.value),
            modifier = Modifier.constrainAs(totalRef) {
                top.linkTo(rankRef.top)
                start.linkTo(rankRef.end)
            }
        )
    }
}

/**
 * Turns joinTournamentResult into UI. Success and a 402 error are one-shot: a LaunchedEffect keyed
 * on that value opens the success or fail dialog, then resets the state to Idle. That reset
 * removes the effect, so the dialog does not open twice. Loading shows the full-screen loader. Any
 * other error shows ErrorDialog until it is dismissed, which also resets to Idle.
 */
@Composable
fun JoinTournamentResultHandler(tournamentViewModel: TournamentViewModel) {
    val joinResult = tournamentViewModel.joinTournamentResult.readOnly().collectAsStateWithLifecycle()
    when (joinResult.value) {
        is UiState.Success -> LaunchedEffect(joinResult.value) {
            tournamentViewModel.showDialog(value = TournamentDialog.SuccessDialog)
            tournamentViewModel.joinTournamentResult.value = UiState.Idle()
        }
        is UiState.Loading -> FullScreenLoader()
        is UiState.Error -> {
            // contains matches "402" anywhere in errorCode, ignoring case, so a code such as
            // "HTTP_402" also leads to the fail dialog.
            val error = (joinResult.value as UiState.Error<Unit>).error
            // 402: not enough balance to pay the entry fee
            if (error.errorCode.contains("402", ignoreCase = true)) {
                LaunchedEffect(joinResult.value) {
                    tournamentViewModel.showDialog(value = TournamentDialog.FailDialog)
                    tournamentViewModel.joinTournamentResult.value = UiState.Idle()
                }
            } else {
                ErrorDialog(
                    error.errorTitle,
                    error.message,
                    onDismiss = { tournamentViewModel.joinTournamentResult.value = UiState.Idle() }
                )
            }
        }
        is UiState.Idle -> {}
        else -> {}
    }
}

/**
 * Builds the title, message and button label for each dialog kind. Any value other than
 * InitialDialog and SuccessDialog falls through to the fail texts, whose title uses the error
 * color instead of the primary one. A null participation fee prints as "0" in the initial and
 * success messages.
 */
@Composable
fun TournamentDialogContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    tournamentResponse: TournamentResponse,
    dialog: TournamentDialog
) {
    val title = when (dialog) {
        TournamentDialog.InitialDialog -> AnnotatedString(
            stringResource(R.string.tournament),
            SpanStyle(color = AppColors.Primary)
        )
        TournamentDialog.SuccessDialog -> AnnotatedString(
            stringResource(R.string._success),
            SpanStyle(color = AppColors.Primary)
        )
        else -> AnnotatedString(
            stringResource(R.string.oops),
            SpanStyle(color = AppColors.Error)
        )
    }
    // The initial message joins three spans with +: the fee sentence, a space plus the top-up word
    // in the highlight color, and the rest of the sentence.
    val message = when (dialog) {
        TournamentDialog.InitialDialog -> AnnotatedString(
            stringResource(R.string._amount_deducted, tournamentResponse.metaData.participationFees ?: "0"),
            SpanStyle(color = AppColors.TextPrimary)
        ) + AnnotatedString(
            stringResource(R.string.space) + stringResource(R.string._top_up),
            SpanStyle(color = AppColors.Highlight)
        ) + AnnotatedString(
            stringResource(R.string._amount_deducted_2),
            SpanStyle(color = AppColors.TextPrimary)
        )
        TournamentDialog.SuccessDialog -> AnnotatedString(
            stringResource(R.string._congrats_paid_torn, tournamentResponse.metaData.participationFees ?: "0"),
            SpanStyle(color = AppColors.TextPrimary)
        )
        else -> AnnotatedString(
            stringResource(R.string._oops_no_balance),
            SpanStyle(color = AppColors.TextPrimary)
        )
    }
    // The label is OK for initial and success, and the top-up text for every other value, matching
    // FailDialog's confirm action in HandleDialogState.
    val buttonText = when (dialog) {
        TournamentDialog.InitialDialog -> stringResource(R.string._ok)
        TournamentDialog.SuccessDialog -> stringResource(R.string._ok)
        else -> stringResource(R.string._top_up)
    }
    Surface(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        color = Color.White
    ) {
        // The title takes the row's leftover width through weight, keeping the close icon, which
        // calls onCancel, at the end. The full-width button calls onConfirm.
        Column(modifier = Modifier.padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = title, modifier = Modifier.weight(1f))
                IconButton(onClick = { onCancel() }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
            Text(text = message)
            Button(onClick = { onConfirm() }, modifier = Modifier.fillMaxWidth()) {
                Text(text = buttonText)
            }
        }
    }
}

/**
 * Full-width outlined button, 48dp tall with 4dp of that as padding above and below. It has no
 * elevation and shows option.title in the primary color on white.
 */
@Composable
fun TournamentOptionButton(option: TournamentOption, onClick: () -> Unit) {
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(vertical = 4.dp),
        elevation = null,
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, AppColors.Border),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
            contentColor = AppColors.Primary
        ),
        contentPadding = PaddingValues(horizontal = 12.dp)
    ) {
        Text(text = option.title)
    }
}

/**
 * Plain text pinned to the top-start of its own ConstraintLayout; the caller's modifier places
 * that layout.
 */
@Composable
fun TournamentLabel(text: String, modifier: Modifier = Modifier) {
    ConstraintLayout(modifier = modifier) {
        val textRef = createRef()
        Text(
            text = text,
            modifier = Modifier.constrainAs(textRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
        )
    }
}

/**
 * Alert dialog 92% as wide as its window. usePlatformDefaultWidth false lets that fraction apply
 * instead of the platform's default dialog width. The OK button and outside dismissal both call
 * onDismiss, and the empty dismissButton leaves a single button. title and subtitle are shown
 * stacked under the centered header.
 */
@Composable
fun CurrentValueInfoDialog(title: String, subtitle: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Button(onClick = { onDismiss() }) {
                Text(text = stringResource(R.string._ok))
            }
        },
        modifier = Modifier.fillMaxWidth(0.92f),
        dismissButton = {},
        // The "Current value" header (TournamentComposableLambdas.currentValueHeader) above the
        // value and its change.
        title = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                Text(text = stringResource(R.string._current_value), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
        },
        text = {
            Column {
                Text(text = title)
                Text(text = subtitle)
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    )
}

/**
 * Fills the sheet with a tinted spacer that takes all height above a 400dp white panel; tapping
 * the spacer calls onDismiss. The panel holds a close icon, LeaderboardSummary and
 * TournamentWinnersView, all sharing the passed view model.
 */
@Composable
fun LeaderboardBottomSheet(
    tournamentViewModel: TournamentViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    onClose: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(AppColors.Backdrop)
                .clickable { onDismiss() }
        )
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(400.dp),
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            color = Color.White
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                IconButton(onClick = { onClose() }, modifier = Modifier.align(Alignment.End)) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
                LeaderboardSummary(tournamentViewModel = tournamentViewModel, modifier = Modifier.fillMaxWidth())
                TournamentWinnersView(tournamentViewModel = tournamentViewModel)
            }
        }
    }
}

/**
 * Main body. It calls fetchTournament on every composition, then renders only once
 * tournamentStateFlow holds Success, whose data is a Flow of paging data for the events.
 * tournamentResultFlow feeds the header value, the pager branch and the join button, while
 * tournamentStateFlow feeds the event list.
 */
@Composable
fun TournamentContent(
    tournamentViewModel: TournamentViewModel = hiltViewModel(),
    onBackBtnClicked: () -> Unit,
    onPageClick: (Int) -> Unit,
    onInfoClick: () -> Unit
) {
    tournamentViewModel.fetchTournament()
    val context = LocalContext.current
    // The context must be an AppCompatActivity; it is handed to EventClickHandler for each event
    // click.
    val activity = LocalContext.current as AppCompatActivity
    val tournamentResult = tournamentViewModel.tournamentResultFlow.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val toolbarHeight = 110.dp

    if (tournamentViewModel.tournamentStateFlow.collectAsStateWithLifecycle().value is UiState.Success) {
        val eventsState = tournamentViewModel.tournamentStateFlow.collectAsStateWithLifecycle().value
        // collectAsLazyPagingItems turns the Flow of PagingData into items the LazyColumn indexes,
        // and pages load as those indices are read.
        val events = (eventsState as UiState.Success<Flow<PagingData<TournamentEvent>>>).data.collectAsLazyPagingItems()

        // A failed initial or refresh load shows ErrorDialog, and dismissing it finishes the whole
        // activity.
        val refreshState = events.loadState.refresh
        if (refreshState is LoadState.Error) {
            // NetworkError wraps the paging exception to supply the title and message the dialog
            // shows.
            val error = NetworkError(refreshState.error)
            ErrorDialog(
                error.title,
                error.userMessage,
                onDismiss = { (context as Activity).finish() }
            )
        }

        // Starts true on each composition and is turned off below unless the tournament is paid
        // and not yet joined. It is decided before the LazyColumn reads it for its bottom padding.
        var showJoinButton = true

        Column(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(0f)
        ) {
            // zIndex here orders children within the Column only. The back arrow sits at top-start
            // and the current value at top-end once the result has loaded.
            ConstraintLayout(modifier = Modifier.zIndex(1f)) {
                val (backRef, valueRef) = createRefs()
                IconButton(
                    onClick = { onBackBtnClicked() },
                    modifier = Modifier.constrainAs(backRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                ) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
                if (tournamentResult.value is UiState.Success) {
                    CurrentValueView(
                        currentValue = (tournamentResult.value as UiState.Success<TournamentResponse>).data.metaData.investmentDetails,
                        modifier = Modifier.constrainAs(valueRef) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
                        onInfoClick = onInfoClick
                    )
                }
            }

            if (tournamentResult.value is UiState.Success) {
                val tournamentResponse = (tournamentResult.value as UiState.Success<TournamentResponse>).data
                // Example: toolbarHeight 110dp at density 2.0 is 220px, the farthest the pager
                // header can move up.
                val toolbarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }
                // Starts at 0 with the header fully shown; remember keeps it across recompositions
                // while this branch stays composed.
                val toolbarOffsetHeightPx = remember { mutableStateOf(0f) }
                // moves the pager header up and down together with the list scroll
                val nestedScrollConnection = remember {
                    object : NestedScrollConnection {
                        /**
                         * Each pre-scroll adds the drag delta to the header offset and clamps it
                         * to [-toolbarHeightPx, 0]. With 220px, starting from 0, a drag of -50
                         * gives -50 and a further -300 stops at -220. Returning Offset.Zero
                         * consumes nothing, so the list still scrolls by the full amount.
                         */
                        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                            val newOffset = toolbarOffsetHeightPx.value + available.y
                            toolbarOffsetHeightPx.value = newOffset.coerceIn(-toolbarHeightPx, 0f)
                            return Offset.Zero
                        }
                    }
                }

                Box(modifier = Modifier.fillMaxSize()) {
                    // zIndex 2 draws the pager over the list's zIndex 1 within this Box. The
                    // offset shifts it by the clamped amount, rounded to whole pixels.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .zIndex(2f)
                            .wrapContentHeight()
                            .offset { IntOffset(x = 0, y = toolbarOffsetHeightPx.value.roundToInt()) }
                    ) {
                        Column {
                            TournamentPager(onPageClick = onPageClick)
                        }
                    }

                    // Whatever result the launched activity returns, the event list is refreshed
                    // when it comes back.
                    val launcher = rememberLauncherForActivityResult(
                        ActivityResultContracts.StartActivityForResult()
                    ) {
                        events.refresh()
                    }

                    // The tournament type must equal "PAID" exactly and tournamentJoined must be
                    // false. A null tournamentJoined also hides the button, as do PAID with true
                    // and any other type.
                    if (!(tournamentResponse.metaData.tournamentType == "PAID" && tournamentResponse.metaData.tournamentJoined == false)) {
                        showJoinButton = false
                    }

                    // The 82dp bottom padding keeps the last events clear of the join button when
                    // it shows. The top content padding of 86dp, 110 minus 24, starts the first
                    // event under the pager header.
                    LazyColumn(
                        modifier = Modifier
                            .padding(bottom = if (showJoinButton) 82.dp else 0.dp)
                            .fillMaxSize()
                            .nestedScroll(nestedScrollConnection)
                            .zIndex(1f),
                        state = listState,
                        contentPadding = PaddingValues(top = toolbarHeight - 24.dp)
                    ) {
                        // Entries that are null, as paging gives for items not yet loaded, are
                        // skipped rather than drawn.
                        items(events.itemCount) { index -> val event = events[index]
                            if (event != null) {
                                TournamentEventRow(event = event) {
                                    // A locked event opens the unlock top-up sheet, any other its details. The option chosen is not used.
                                    EventClickHandler(event, tournamentViewModel, activity, launcher, context, context.applicationContext)(event)
                                }
                            }
                        }
                    }

                    // Opens the initial dialog; HandleDialogState shows it and, on confirm, starts
                    // the join.
                    if (showJoinButton) {
                        Button(
                            onClick = { tournamentViewModel.showDialog(value = TournamentDialog.InitialDialog) },
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(16.dp)
                                .fillMaxWidth()
                                .height(48.dp),
                            elevation = null,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = AppColors.Primary,
                                disabledBackgroundColor = AppColors.Disabled
                            )
                        ) {
                            // JoinButtonContent's label: "Join at ₹<fee>".
                            Text(
                                text = stringResource(R.string._join_at, "${tournamentResponse.metaData.participationFees}"),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Event title with one option button per option stacked beneath it; each tap passes the chosen
 * option to onOptionClick.
 */
@Composable
fun TournamentEventRow(event: TournamentEvent, onOptionClick: (TournamentOption) -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 8.dp)
    ) {
        val (titleRef, optionsRef) = createRefs()
        TournamentLabel(
            text = event.title,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        )
        Column(
            modifier = Modifier.constrainAs(optionsRef) {
                top.linkTo(titleRef.bottom)
                start.linkTo(parent.start)
            }
        ) {
            event.options.forEach { option ->
                TournamentOptionButton(option = option) { onOptionClick(option) }
            }
        }
    }
}

/**
 * Same layout as TournamentEventRow, but the callback also gets the event and the option's index
 * in event.options. For example, the second option reports index 1.
 */
@Composable
fun TournamentEventOptions(
    event: TournamentEvent,
    onOptionClick: (TournamentEvent, TournamentOption, Int) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 8.dp)
    ) {
        val (titleRef, optionsRef) = createRefs()
        TournamentLabel(
            text = event.title,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        )
        Column(
            modifier = Modifier.constrainAs(optionsRef) {
                top.linkTo(titleRef.bottom)
                start.linkTo(parent.start)
            }
        ) {
            event.options.forEachIndexed { index, option ->
                TournamentOptionButton(option = option) { onOptionClick(event, option, index) }
            }
        }
    }
}

/**
 * Lists each string of winnersState on its own line, aligned top-start.
 */
@Composable
fun TournamentWinnersView(tournamentViewModel: TournamentViewModel = hiltViewModel()) {
    val winners = tournamentViewModel.winnersState.collectAsState()
    ConstraintLayout(modifier = Modifier.wrapContentSize()) {
        val listRef = createRef()
        Column(
            modifier = Modifier.constrainAs(listRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        ) {
            winners.value.forEach { winner ->
                Text(text = winner)
            }
        }
    }
}

// integer part of the text before the first "("
fun parseLeadingInt(text: String): String {
    // Example: "1520.75(12.4)" splits to "1520.75", which becomes 1520.75f and then 1520. toInt
    // truncates toward zero, so "-3.9" gives "-3". A first part that is not a number, such as in
    // "abc(1)", makes toFloat throw NumberFormatException.
    return text.split("(")[0].toFloat().toInt().toString()
}

// integer part of the first value in parentheses, or "" if there is none
fun parseParenthesizedInt(text: String): String {
    // The lazy .*? stops at the first closing parenthesis, so "10(2.5)(7)" yields "2.5" and
    // returns "2". A non-numeric group such as "(x)" makes toFloat throw NumberFormatException.
    val matchResult = Regex("\\((.*?)\\)").find(text)
    return if (matchResult != null) {
        val value = matchResult.groupValues[1]
        value.toFloat().toInt().toString()
    } else {
        ""
    }
}

fun Activity.finishAndSetResult(resultCode: Int) {
    // setResult comes before finish so the code is already set when the activity finishes and the
    // caller receives it.
    setResult(resultCode)
    finish()
}

fun dismissTournamentDialog(tournamentViewModel: TournamentViewModel) {
    // With NoDialog set, HandleDialogState renders no dialog on its next composition.
    tournamentViewModel.showDialog(value = TournamentDialog.NoDialog)
}

/**
 * Ranks come as "rank/total", and 11 to 13 are checked first. So "12/50" gives "12th" and
 * "112/500" gives "112th", while "21/50" gives "21st", "22/50" "22nd" and "3/50" "3rd". Text
 * without "/" uses the whole string as the number, and a non-integer number makes toInt throw
 * NumberFormatException.
 */
fun addOrdinalSuffix(input: String): String {
    if (input.contains("-")) {
        return input
    }  // don't add ordinal
    val number = input.split("/")[0]
    val suffix = when {
        number.toInt() % 100 in 11..13 -> "th"
        number.toInt() % 10 == 1 -> "st"
        number.toInt() % 10 == 2 -> "nd"
        number.toInt() % 10 == 3 -> "rd"
        else -> "th"
    }
    return number + suffix
}

fun getTotalSuffix(input: String): String {
    if (input.contains("-")) {
        return ""
    }  // don't add ordinal
    // Returns the part after the first "/" in parentheses: "3/120" gives "(120)". Text with no "/"
    // has no element at index 1 and throws IndexOutOfBoundsException.
    val totalUser = input.split("/")[1]
    return "($totalUser)"
}
