/*
 * Builds the create-team screen. The root composable starts a modal bottom sheet hidden and keeps
 * the sheet screen to show in remembered state. It turns the system back press into a go-back
 * confirmation and applies results that other screens leave in the saved state handle, then hands
 * all of this to TopBarContent. The summary section reads the selected count, league data and
 * credits used from the shared view model and draws stats plus a row of slots. NavigationButtons
 * and ExitConfirmationDialog hold no state and only call back to the caller; the sheet screen must
 * be set before show() so the sheet opens on the right content.
 */
package app.createteam.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.drabetia.prod.R
import result.UiState as ViewState
import com.drabetia.tube11.create_team.CreateTeamViewModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import components.SlotRow
import app.sysavan.StatsTable as TeamStatsRow
import app.text.ViewUtils.formatDecimal as formatCredits
import kotlinx.coroutines.launch
import app.theme.AppTheme
import app.theme.ColorTokens.buttonBackground as ButtonBackground
import app.theme.ColorTokens.disabledButton as DisabledButtonBackground
import app.theme.ColorTokens.negativeAmount as RemoveIconTint
import app.theme.ColorTokens.progressTrack as SlotEmptyColor
import app.theme.ColorTokens.positiveAmount as SlotFilledColor
import app.theme.ColorTokens.surfaceVariant as SummaryBackground
import app.ui.widgets.AppText
import app.util.formatTimeRange

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreateTeamScaffold(
    navController: NavHostController,
    leagueId: String,
    teamCreationRoute: String,
    navRoute: String = "",
    viewModel: CreateTeamViewModel = hiltViewModel()
) {
    // With skipHalfExpanded set, show() goes straight from Hidden to fully expanded, so the sheet
    // is never seen half open.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // hide() and show() are suspend functions, so they run in this scope, which is cancelled when
    // the screen leaves composition.
    val scope = rememberCoroutineScope()
    val onCloseBottomSheet: () -> Unit = {
        scope.launch { bottomSheetState.hide() }
    }
    // Stays null until the first sheet request and keeps the last screen after hiding, so the
    // sheet content does not switch while it animates closed.
    val currentScreen = remember { mutableStateOf<CreateTeamSheetScreen?>(null) }
    // Sets the screen before starting the show animation, so the sheet is composed with the
    // requested content from its first frame.
    val onShowBottomSheet: (CreateTeamSheetScreen) -> Unit = { screen ->
        currentScreen.value = screen
        scope.launch { bottomSheetState.show() }
    }

    // Always enabled, so back never pops this screen directly; it opens the GoBack sheet, and
    // leaving happens through that sheet's discard action.
    BackHandler(enabled = true) {
        scope.launch { onShowBottomSheet(CreateTeamSheetScreen.GoBack) }
    }

    // Captain selection hands its result back through the saved state handle
    LaunchedEffect("FROM_CAPTAIN_SELECTION_SCREEN") {
        // The effect key is a constant, so this runs once when the screen enters composition, not
        // on recomposition; a missing back stack entry, handle or key gives an empty string.
        val captainId =
            navController.currentBackStackEntry?.savedStateHandle?.get<String>("CAPTAIN_ID") ?: ""
        val viceCaptainId =
            navController.currentBackStackEntry?.savedStateHandle?.get<String>("VICE_CAPTAIN_ID") ?: ""
        viewModel.teamNameText = captainId
        viewModel.teamCodeText = viceCaptainId
    }

    // Also keyed by a constant, so a returned video id is applied once each time this screen
    // enters composition.
    LaunchedEffect("VIDEO_ADDED_FROM_INFO_SCREEN") {
        val selectedVideoId =
            navController.currentBackStackEntry?.savedStateHandle?.get<String>("SELECTED_VIDEO_ID")

        // A null or blank id skips all work and leaves the handle untouched.
        if (!selectedVideoId.isNullOrBlank()) {
            // Section of the first pool that holds the selected video
            val section = viewModel.videoPoolsState.value
                .firstOrNull { pool -> pool.second.any { it.id == selectedVideoId } }
                ?.first?.section

            // Looks the pool up again by section, so the first pool with that section supplies the
            // list; e.g. pools [(A, [v1, v2]), (B, [v3])] with id v3 give section B, list [v3],
            // index 0.
            val videos = viewModel.videoPoolsState.value
                .firstOrNull { it.first.section == section }
                ?.second

            // Becomes -1 when no pool matched or the id is not in the list.
            val index = videos?.indexOfFirst { it.id == selectedVideoId } ?: -1

            // The id is cleared from the handle only inside this branch, so an id whose section is
            // blank or that is not found stays in the handle.
            if (!section.isNullOrBlank() && index >= 0 && !videos.isNullOrEmpty()) {
                if (index < videos.size) {
                    // Select only if not already selected
                    val videoUIModel = videos[index]
                    // Skipping an already selected video means coming back with the same id does
                    // not call selectVideo again.
                    if (!videoUIModel.isSelected) {
                        viewModel.selectVideo(section, true, index, videoUIModel)
                    }

                    // Consume the navigation result
                    navController.currentBackStackEntry?.savedStateHandle?.set("SELECTED_VIDEO_ID", null)
                }
            }
        }
    }

    // Must be hosted where LocalContext is an Activity, or this cast throws.
    val activity = LocalContext.current as Activity

    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            // All sheet state and both sheet callbacks are passed down, so the layout shown inside
            // can open or close the sheet.
            TopBarContent(
                bottomSheetState = bottomSheetState,
                currentScreen = currentScreen,
                onCloseBottomSheet = onCloseBottomSheet,
                viewModel = viewModel,
                activity = activity,
                leagueId = leagueId,
                navRoute = navRoute,
                teamCreationRoute = teamCreationRoute,
                onShowBottomSheet = onShowBottomSheet,
                navController = navController
            )
        }
    }
}

@Composable
fun VideoSlots(
    modifier: Modifier,
    slotCount: Int,
    viewModel: CreateTeamViewModel = hiltViewModel()
) {
    // Collected with lifecycle awareness, so updates stop while the lifecycle is below started.
    val selectedCount = viewModel.selectedCount.collectAsStateWithLifecycle()

    SlotRow(modifier, 0.8f) {
        // One box per slot; with 11 slots and 3 selected, slots 0 to 2 are tinted filled and
        // labelled 1, 2, 3, and the other 8 are empty-tinted with no label.
        repeat(slotCount) { index ->
            Box {
                Image(
                    painter = painterResource(R.drawable.ic_parallelogram_background),
                    contentDescription = null,
                    modifier = Modifier.size(if (slotCount < 8) 35.dp else 32.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(
                        if (index < selectedCount.value) SlotFilledColor else SlotEmptyColor
                    )
                )
                AppText(
                    text = if (index < selectedCount.value) (index + 1).toString() else "",
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center)
                )
            }
        }
    }
}


/**
 * The next flag only picks the second button's background; its click handler runs either way, so
 * onNextClick itself must check whether moving on is allowed.
 */
@Composable
fun NavigationButtons(
    next: Boolean,
    nextButtonText: String,
    modifier: Modifier,
    onPreviewClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // Both buttons take weight 1f, so they split the row width evenly after padding.
    Row(modifier = modifier
        .padding(horizontal = 8.dp, vertical = 12.dp)) {
        Button(
            onClick = { onPreviewClick() },
            modifier = Modifier
                .height(40.dp)
                .padding(horizontal = 8.dp)
                .weight(1f),
            elevation = null,
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ButtonBackground
            )
        ) {
            // The preview label is fixed text, unlike the caller-supplied label of the next
            // button.
            AppText(
                text = "Preview",
                fontWeight = FontWeight.SemiBold
            )
        }

        Button(
            onClick = { onNextClick() },
            modifier = Modifier
                .height(40.dp)
                .padding(horizontal = 8.dp)
                .weight(1f), // Ensure equal width distribution
            elevation = null,
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (next) ButtonBackground else DisabledButtonBackground
            )
        ) {
            AppText(
                text = nextButtonText,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }


}

@Composable
fun TeamSummarySection(
    modifier: Modifier,
    onClearTeamClick: () -> Unit,
    viewModel: CreateTeamViewModel = hiltViewModel()
) {
    val selectedCount =
        viewModel.selectedCount.collectAsStateWithLifecycle()

    // Needs the league flow to be in the Content state when this is composed; any other state
    // makes the cast throw.
    val league =
        (viewModel.zalleDexFlow().collectAsStateWithLifecycle().value
                as ViewState.Content<ZalleDexResponse>).data

    // Credits left is maxCreditPerTeam minus this value, e.g. 100 minus 87.5 shows the formatted
    // form of 12.5.
    val creditsUsed =
        viewModel.creditsUsed.collectAsStateWithLifecycle()

    // The children stack vertically through constraints: heading at the top, stats under it, slots
    // under the stats.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(SummaryBackground)
            .padding(bottom = 12.dp)
    ) {
        val (maxVideosText, statsRow, slotsRow, bottomRef) = createRefs()

        // maxTeamSize is passed as a string argument into the formatted resource text.
        AppText(
            text = stringResource(R.string._max_no_of_videos, league.maxTeamSize.toString()),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .constrainAs(maxVideosText) {
                    top.linkTo(parent.top, 12.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        // Three label/value pairs: selected count over max team size, a time range from the league
        // (empty when formatTimeRange returns null), and credits left.
        TeamStatsRow(
            Modifier
                .fillMaxWidth()
                .constrainAs(statsRow) {
                    top.linkTo(maxVideosText.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            Pair(
                stringResource(R.string.videos),
                Pair(selectedCount.value.toString(), league.maxTeamSize.toString())
            ),
            Pair(stringResource(R.string._tube_11), formatTimeRange(league) ?: ""),
            Pair(
                stringResource(R.string.credits_left),
                formatCredits(league.maxCreditPerTeam - creditsUsed.value.toDouble())
            )
        )

        Row(
            modifier = Modifier.constrainAs(slotsRow) {
                top.linkTo(statsRow.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The slot count follows the league's maxTeamSize, and the same view model is passed
            // so the slots read the same selected count as the stats.
            VideoSlots(Modifier, league.maxTeamSize, viewModel)

            // The remove icon sits after the slots and only reports the tap; what clearing does is
            // up to the caller.
            Icon(
                painter = painterResource(R.drawable.ic_remove_team_video),
                contentDescription = "Remove All Videos From Team",
                modifier = Modifier
                    .clickable { onClearTeamClick() }
                    .padding(start = 6.dp)
                    .size(22.dp),
                tint = RemoveIconTint
            )
        }
    }
}


/**
 * ClearTeam shows the clear-team sheet; every other screen value shows the go-back sheet.
 */
@Composable
fun ExitConfirmationDialog(
    currentScreen: CreateTeamSheetScreen,
    onCloseBottomSheet: () -> Unit,
    onClearTeamClick: () -> Unit,
    onDiscardTeamButtonClick: () -> Unit
) {

    if (currentScreen == CreateTeamSheetScreen.ClearTeam) {

        // Here accepting clears the team and the cancel button only closes the sheet.
        ConfirmationSheetContent(
            icon = R.drawable.ic_clear_team,
            dialogTitle = stringResource(R.string._clear_team),
            description =
                stringResource(R.string._sure_to_clear_your_item_selections),
            acceptButtonText = stringResource(R.string._yes_clear),
            discardButtonText = stringResource(R.string.cancel),
            onAcceptButtonClick = { onClearTeamClick() },
            onDiscardButtonClick = { onCloseBottomSheet() }
        )

    } else {

        // The roles swap here: accepting means continue editing and only closes the sheet, while
        // the discard button leaves without saving.
        ConfirmationSheetContent(
            icon = R.drawable.ic_go_back,
            dialogTitle = stringResource(R.string._go_back),
            description =
                stringResource(R.string.sure_to_exit_without_saving_team),
            acceptButtonText = stringResource(R.string._continue_editing),
            discardButtonText = stringResource(R.string._discard_team),
            onAcceptButtonClick = { onCloseBottomSheet() },
            onDiscardButtonClick = { onDiscardTeamButtonClick() }
        )
    }
}
