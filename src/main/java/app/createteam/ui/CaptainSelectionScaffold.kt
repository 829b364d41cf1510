/*
 * Renders the screen where the user picks a captain and a vice captain from the videos already
 * selected for a team. On entry, CaptainSelectionScaffold seeds CaptainSelectionViewModel once: it
 * passes in the pools and counts and restores the two stored ids from the previous back stack
 * entry. TeamItemsContent and its children then render from the view model's state flows. Each
 * role click writes a new (id, section) pair into the view model and calls submitSelection.
 * Leaving writes the ids back to the previous entry. A collector on leagueFlowState shows a
 * loader, finishes the activity with RESULT_OK, or shows an error dialog.
 */
package app.createteam.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.createteam.ui.StatusMessage as ViceCaptainBadge
import com.drabetia.prod.R
import result.UiState as ViewState
import team.CreateEditTeamResponse
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import com.drabetia.tube11.create_team.apis.models.VideoDescription
import com.drabetia.tube11.create_team.apis.models.VideoPoolUIModel
import com.drabetia.tube11.create_team.apis.models.VideoUIModel
import app.ui.widgets.AppText as BetterText
import app.ui.widgets.FullScreenLoader
import app.ui.widgets.InfoDialog
import app.ui.widgets.NetworkImage
import app.createteam.state.CaptainSelectionState
import app.theme.ColorTokens.borderColor as BorderColor
import app.theme.ColorTokens.textPrimary as CreditsColor
import app.theme.ColorTokens.surface as ImagePlaceholderColor
import app.theme.ColorTokens.surfaceVariant as PointsInfoBackground
import app.theme.ColorTokens.secondaryTextColor as SecondaryTextColor
import app.theme.ColorTokens.sectionTitleText as SectionTitleColor
import app.theme.ColorTokens.Surface as SurfaceColor
import app.theme.ColorTokens.highlightBackground as TableHeaderBackground
import app.theme.ColorTokens.textPrimary as TextPrimaryColor
import app.chip.TopAppBar as TopAppBarWrapper
import com.drabetia.tube11.create_team.CaptainSelectionViewModel

/**
 * Screen entry point. The parameters are read only inside the first LaunchedEffect, and both back
 * paths (system back and the top bar arrow) go through navigateBack, so the stored ids are saved
 * before leaving.
 */
@Composable
fun CaptainSelectionScaffold(
    navController: NavController,
    zalleDexResponse: ZalleDexResponse?,
    videoPool: ArrayList<VideoPoolUIModel>?,
    selectedVideoCount: String,
    creditsLeft: String,
    onPreviewClick: () -> Unit,
    onBackPressed: () -> Unit,
    viewModel: CaptainSelectionViewModel = hiltViewModel(),
) {
    // Requires the composition's context to be the Activity itself, because the cast throws for
    // any other context; the activity is used to set the result and finish.
    val activity = LocalContext.current as Activity

    // True shows FullScreenLoader over the content. It is set true on an Empty emission and false
    // on an Error one, and nothing else changes it.
    val leagueFlow = remember { mutableStateOf(false) }
    // Loading serves here as "no error"; only an Error value makes the dialog below appear, and
    // the Empty and Content branches reset it to Loading.
    val leagueErrorFlow = remember {
        mutableStateOf<ViewState<CreateEditTeamResponse>>(ViewState.Loading())
    }

    // The constant key runs this block once per entry into composition. Later changes to
    // zalleDexResponse, videoPool or the count strings are not applied again.
    LaunchedEffect("CAPTAIN_SELECTION") {
        // Falls back to "" when there is no previous entry or the key is absent.
        viewModel.teamId =
            navController.previousBackStackEntry?.savedStateHandle?.get<String>("SELECTED_TEAM_ID") ?: ""

        // Both ids are read from the screen below on the back stack, which is the same entry that
        // updateValues writes to on the way out.
        val captainStoredId =
            navController.previousBackStackEntry?.savedStateHandle?.get<String>("CAPTAIN_ID")
        val viceCaptainStoredId =
            navController.previousBackStackEntry?.savedStateHandle?.get<String>("VICE_CAPTAIN_ID")

        // Restore selections saved on the back stack entry only when nothing is selected yet.
        if (viewModel.captainName.value?.first.isNullOrBlank() && captainStoredId != null) {
            // The stored value carries only the id, so the section half of the pair is left "".
            // For example, a stored "v7" with nothing selected yields ("v7", ""). A later click
            // fills in the section.
            viewModel.captainName.value = captainStoredId to ""
        }
        if (viewModel.viceCaptainName.value?.first.isNullOrBlank() && viceCaptainStoredId != null) {
            viewModel.viceCaptainName.value = viceCaptainStoredId to ""
        }

        // Keeps the previous leagueId when the response or its id is null.
        zalleDexResponse?.id?.let { viewModel.leagueId = it }
        // Rebuilds the pools from videoPool, one pair per pool. Null descriptions become "", and a
        // null videoPool leaves the list empty. For example, a pool in section "A" with a null
        // sectionDescription becomes VideoDescription("A", "", credits). Its videos are copied
        // into a SnapshotStateList.
        viewModel.teamPools.value =
            arrayListOf<Pair<VideoDescription, SnapshotStateList<VideoUIModel>>>().apply {
                videoPool?.map { videoUIModel ->
                    return@map VideoDescription(
                        section = videoUIModel.section,
                        sectionDescription = videoUIModel.sectionDescription ?: "",
                        creditsDescription = videoUIModel.creditsDescription ?: ""
                    ) to videoUIModel.videos.toMutableStateList()
                }?.let { addAll(it) }
            }
        // Runs only after the restored ids and the new pools are in place; the same call follows
        // every accepted role click below.
        viewModel.submitSelection()
        // zalleDexState is left untouched when no response was passed.
        zalleDexResponse?.let { viewModel.zalleDexState.value = ViewState.Content(it) }
        // Blank text leaves captainCount unchanged. Non-blank text must be an integer, since toInt
        // throws otherwise; for example "11" gives 11.
        if (selectedVideoCount.isNotBlank()) viewModel.captainCount.value = selectedVideoCount.toInt()
        // The credits text is stored as given, as a String, in viceCaptainCount.
        if (creditsLeft.isNotBlank()) viewModel.viceCaptainCount.value = creditsLeft
    }

    // Writes both ids to the team screen's back stack entry, the same keys read on entry, so a
    // return to either screen restores them. A null selection is stored as "".
    val updateValues: () -> Unit = {
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "CAPTAIN_ID", viewModel.captainNameState.value?.first ?: ""
        )
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "VICE_CAPTAIN_ID", viewModel.viceCaptainNameState.value?.first ?: ""
        )
    }

    // Saves the ids before calling onBackPressed, so the previous entry already holds them when it
    // becomes current again.
    val navigateBack = {
        updateValues()
        onBackPressed()
    }

    // Always enabled, so system back takes the same save-then-leave path as the top bar arrow.
    BackHandler(true) { navigateBack() }

    // Shown while leagueErrorFlow holds an Error. Its only action finishes the activity without
    // setting a result.
    if (leagueErrorFlow.value is ViewState.Error) {
        val error = (leagueErrorFlow.value as ViewState.Error<CreateEditTeamResponse>).error
        // The error code is compared case-insensitively against one fixed code. A match makes the
        // dialog non-cancelable and labels the button _join_another_contest; any other code is
        // cancelable and shows got_it.
        InfoDialog(
            title = error.errorTitle,
            description = error.message,
            isCancelable = !"BetterApp-TUBE11-412".equals(error.errorCode, true),
            btnText = stringResource(
                id = if ("BetterApp-TUBE11-412".equals(error.errorCode, true)) R.string._join_another_contest
                else R.string.got_it
            ),
            onButtonClick = {
                activity.finish()
            },
        )
    }

    // The constant key starts this collector once per entry into composition, and it runs until
    // the screen leaves composition.
    LaunchedEffect("CREATE_TEAM") {
        viewModel.leagueFlowState.collect {
            when (it) {
                is ViewState.Empty -> {
                    // Empty shows the loader and clears any shown error.
                    leagueFlow.value = true
                    leagueErrorFlow.value = ViewState.Loading()
                }

                is ViewState.Content -> {
                    // Clears the error state; setResult is called before finish so the caller
                    // receives RESULT_OK.
                    leagueErrorFlow.value = ViewState.Loading()
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }

                is ViewState.Error -> {
                    // Hides the loader and stores the error, which recomposes this screen with the
                    // InfoDialog above.
                    leagueFlow.value = false
                    leagueErrorFlow.value = ViewState.Error(it.error)
                }

                is ViewState.Loading -> {}
                else -> {}
            }
        }
    }

    // Both the top bar back arrow and BackHandler call navigateBack.
    Scaffold(
        topBar = {
            TopAppBarWrapper(
                title = stringResource(id = R.string._tube_11),
                modifier = Modifier.fillMaxWidth(),
                onBackPressed = { navigateBack() },
                onHelp = OpenHelpAction(activity),
            )
        }
    ) {
        // updateValues is handed down as onBack, and the scaffold's inner padding is applied to
        // the content.
        TeamItemsContent(
            Modifier.padding(it),
            viewModel,
            navController,
            onPreviewClick,
            updateValues
        )
        // Visible only between an Empty emission and a later Error one; a Content emission
        // finishes the activity instead.
        if (leagueFlow.value) {
            FullScreenLoader()
        }
    }
}

/**
 * One lazy item per section pair; the rows inside a section are not lazy.
 */
@Composable
fun SelectedTeamList(
    modifier: Modifier,
    selectedTeam: ArrayList<Pair<VideoDescription, SnapshotStateList<VideoUIModel>>>,
    viewModel: CaptainSelectionViewModel
) {
    LazyColumn(modifier = modifier) {
        items(selectedTeam) {
            SelectedTeamItem(it, viewModel)
        }
    }
}

/**
 * Draws one section: a header with the section description followed by its credits description in
 * a smaller secondary style, then one row for each selected video.
 */
@Composable
fun SelectedTeamItem(
    item: Pair<VideoDescription, SnapshotStateList<VideoUIModel>>,
    viewModel: CaptainSelectionViewModel
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        BetterText(
            text = buildAnnotatedString {
                append(item.first.sectionDescription)
                // The space comes from a string resource and separates the two descriptions within
                // the same header text.
                append(stringResource(id = R.string.space))
                withStyle(
                    style = SpanStyle(
                        color = SecondaryTextColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(item.first.creditsDescription)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 16.dp, bottom = 8.dp),
            color = SectionTitleColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Only videos with isSelected are drawn; a section with none selected shows just its
        // header.
        item.second.filter { it.isSelected }.forEachIndexed { _, uiModel ->
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(start = 12.dp, end = 10.dp)
                    .padding(vertical = 16.dp)
            ) {
                // Both roles are collected in every row, so a click in one row recolors the old
                // selection's row as well.
                val captain by viewModel.captainNameState.collectAsStateWithLifecycle()
                val viceCaptain by viewModel.viceCaptainNameState.collectAsStateWithLifecycle()
                val (image, details, credits, captainBox, viceCaptainBox) = createRefs()
                // Credits and role columns start at 53% of the row width.
                val guideline = createGuidelineFromStart(0.53f)

                NetworkImage(
                    imageUrl = uiModel.thumbnail,
                    modifier = Modifier
                        .constrainAs(image) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        }
                        .size(48.dp, 48.dp)
                        .clip(CircleShape)
                        .background(ImagePlaceholderColor),
                    contentScale = ContentScale.Crop,
                )

                Column(
                    modifier = Modifier.constrainAs(details) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(image.end, 8.dp)
                        // With fillToConstraints the details column spans from 8dp past the image
                        // to 8dp before the guideline, so long titles and creators wrap and then
                        // ellipsize at two lines.
                        end.linkTo(guideline, 8.dp)
                        width = Dimension.fillToConstraints
                    }
                ) {
                    BetterText(
                        text = uiModel.title,
                        color = TextPrimaryColor,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    BetterText(
                        text = uiModel.creator,
                        color = SecondaryTextColor,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }

                // The credits, captain and vice captain boxes link to each other in both
                // directions, forming a chain. With fillToConstraints they share the width from
                // the guideline to the row end.
                BetterText(
                    text = uiModel.credits.toString(),
                    modifier = Modifier.constrainAs(credits) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(guideline, 12.dp)
                        end.linkTo(captainBox.start)
                        width = Dimension.fillToConstraints
                    },
                    color = CreditsColor,
                    textAlign = TextAlign.Start,
                )

                Box(
                    modifier = Modifier.constrainAs(captainBox) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(credits.end)
                        end.linkTo(viceCaptainBox.start)
                        width = Dimension.fillToConstraints
                    }
                ) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .border(BorderStroke(1.dp, BorderColor), CircleShape)
                            .background(
                                if (captain?.first.equals(uiModel.id)) TextPrimaryColor else SurfaceColor,
                                CircleShape
                            )
                            .size(38.dp)
                            .clip(CircleShape)
                            .clickable {
                                // A video that is already vice captain cannot become captain.
                                if (uiModel.id != viceCaptain?.first) {
                                    // Stores the id together with this section. For example,
                                    // clicking "v3" in section "BAT" while "v5" is vice captain
                                    // sets captainName to ("v3", "BAT") and resubmits; clicking
                                    // "v5" here does nothing.
                                    viewModel.captainName.value = uiModel.id to item.first.section
                                    viewModel.submitSelection()
                                }
                            }
                    ) {
                        BetterText(
                            text = stringResource(id = R.string._captain),
                            modifier = Modifier.align(Alignment.Center),
                            color = if (captain?.first.equals(uiModel.id)) SurfaceColor else TextPrimaryColor,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                Box(
                    modifier = Modifier.constrainAs(viceCaptainBox) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(captainBox.end)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                ) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .border(BorderStroke(1.dp, BorderColor), CircleShape)
                            .size(38.dp)
                            .background(
                                if (uiModel.id.equals(viceCaptain?.first)) TextPrimaryColor else SurfaceColor,
                                CircleShape
                            )
                            .clip(CircleShape)
                            .clickable {
                                // A video that is already captain cannot become vice captain.
                                if (uiModel.id != captain?.first) {
                                    // Replaces any earlier vice captain with this video and its
                                    // section, then resubmits, just as the captain click does.
                                    viewModel.viceCaptainName.value = uiModel.id to item.first.section
                                    viewModel.submitSelection()
                                }
                            }
                    ) {
                        BetterText(
                            text = stringResource(id = R.string._vice_captain),
                            modifier = Modifier.align(Alignment.Center),
                            color = if (uiModel.id.equals(viceCaptain?.first)) SurfaceColor else TextPrimaryColor,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stacks a fixed points note, an optional status message and the column header row. The header
 * uses the same guideline and chain as the rows in SelectedTeamItem, so the titles sit above their
 * columns.
 */
@Composable
fun RoleSummary(modifier: Modifier, viewModel: CaptainSelectionViewModel) {
    val captainState = viewModel.captainSelection.collectAsStateWithLifecycle().value
    // The when has no else, so these four cases cover every CaptainSelectionState. Idle and null
    // messages both give "", which hides the badge.
    val captainUser = when (captainState) {
        is CaptainSelectionState.MissingCaptain -> captainState.message ?: ""
        is CaptainSelectionState.MissingViceCaptain -> captainState.message ?: ""
        is CaptainSelectionState.Error -> captainState.message ?: ""
        CaptainSelectionState.Idle -> ""
    }
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(PointsInfoBackground)
                .padding(12.dp)
        ) {
            BetterText(
                text = stringResource(id = R.string.vice_captain_points_captain_points),
                color = TextPrimaryColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
            )
        }
        // The badge appears only for a non-blank message.
        if (captainUser.isNotBlank()) {
            ViceCaptainBadge(captainUser)
        }
        // The header row is 40dp high with a start padding of 12dp, matching the list rows' start
        // padding so that the text lines up.
        ConstraintLayout(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .background(TableHeaderBackground)
                .padding(start = 12.dp, end = 8.dp)
        ) {
            val (select, credits, captain, viceCaptain) = createRefs()
            val guideline = createGuidelineFromStart(0.53f)

            BetterText(
                text = stringResource(id = R.string.select),
                modifier = Modifier.constrainAs(select) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
                color = TextPrimaryColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            BetterText(
                text = stringResource(id = R.string.credits),
                modifier = Modifier.constrainAs(credits) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Uses the same 12dp offset from the guideline as the credits text in each
                    // row.
                    start.linkTo(guideline, 12.dp)
                    end.linkTo(captain.start)
                    width = Dimension.fillToConstraints
                },
                color = TextPrimaryColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            BetterText(
                text = stringResource(id = R.string._captain),
                modifier = Modifier.constrainAs(captain) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(credits.end)
                    end.linkTo(viceCaptain.start)
                    width = Dimension.fillToConstraints
                },
                color = TextPrimaryColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            BetterText(
                text = stringResource(id = R.string._vice_captain),
                modifier = Modifier.constrainAs(viceCaptain) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(captain.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                color = TextPrimaryColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Collects the view model's pools and lays out the summary, list and buttons through
 * CaptainSelectionConstraints.constraintSet.
 */
@Composable
fun TeamItemsContent(
    modifier: Modifier,
    viewModel: CaptainSelectionViewModel,
    navController: NavController,
    onPreviewClick: () -> Unit,
    onBack: () -> Unit,
) {
    val teamPools by viewModel.teamPoolsState.collectAsStateWithLifecycle()
    val leagueState by viewModel.leagueState.collectAsStateWithLifecycle()
    val selectedVideoCount by viewModel.captainCount.collectAsStateWithLifecycle()
    val creditsLeft by viewModel.viceCaptainCountState.collectAsStateWithLifecycle()
    // Children are matched to the constraint set by layoutId, so the ids "roleSummary",
    // "selectedTeam" and "buttons" must match the ids the set declares.
    ConstraintLayout(
        constraintSet = CaptainSelectionConstraints.constraintSet,
        modifier = modifier.fillMaxSize()
    ) {
        RoleSummary(modifier = Modifier.layoutId("roleSummary"), viewModel = viewModel)
        // teamPools comes from teamPoolsState, the view model's read side, while the entry effect
        // writes teamPools.
        SelectedTeamList(
            modifier = Modifier.layoutId("selectedTeam"),
            selectedTeam = teamPools,
            viewModel = viewModel
        )
        // Preview shows the team as picked; Save checks both roles first, then sends the team.
        val saveState = viewModel.captainSelection.collectAsStateWithLifecycle()
        // next is true only while captainSelection is Idle.
        NavigationButtons(
            next = saveState.value == CaptainSelectionState.Idle,
            nextButtonText = stringResource(R.string.save),
            modifier = Modifier.layoutId("buttons"),
            onPreviewClick = SaveSelectionState(navController, viewModel, onConfirm = onPreviewClick, onDismiss = {}),
            onNextClick = CaptainSaveClick(saveState, viewModel),
        )
    }
}
