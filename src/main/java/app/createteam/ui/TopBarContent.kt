/*
 * Builds the create-team screen inside a modal bottom sheet whose content is
 * CreateTeamBottomSheet, driven by currentScreen. A launched effect starts loading only while the
 * league config is not yet Content; the body then switches on the config state between a loader,
 * an error screen that finishes the activity, and the builder itself. In the builder the tab row
 * and the pager share one pager state, and Next is enabled only while the submit state is Ready.
 */
package app.createteam.ui

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.chip.TopAppBar
import app.sysavan.drawScrollableTabRow
import app.ui.widgets.ErrorScreen
import app.ui.widgets.FullScreenLoader
import com.drabetia.prod.R
import com.drabetia.tube11.create_team.CreateTeamViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import result.UiState
import state.CreateTeamUiState

/**
 * The team builder: loads the league's rules and pools (and the team, when editing), then shows
 * the team summary, one page of videos per category, and Preview / Next. Back and "clear team"
 * open their confirmation in the bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun TopBarContent(
    bottomSheetState: ModalBottomSheetState,
    currentScreen: MutableState<CreateTeamSheetScreen?>,
    onCloseBottomSheet: () -> Unit,
    viewModel: CreateTeamViewModel,
    activity: Activity,
    leagueId: String,
    navRoute: String,
    teamCreationRoute: String,
    onShowBottomSheet: (CreateTeamSheetScreen) -> Unit,
    navController: NavHostController,
) {
    // Keyed on leagueId and teamCreationRoute, so it runs again when either changes but not on
    // ordinary recomposition.
    LaunchedEffect(leagueId, teamCreationRoute) {
        // A rerun with the config already loaded does not fetch again.
        if (viewModel.zalleDexFlow().value !is UiState.Content<*>) {
            CreateTeamInitRoutine(viewModel, leagueId, navRoute, teamCreationRoute)()
        }
    }
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = { CreateTeamBottomSheet(currentScreen, onCloseBottomSheet, viewModel, activity) },
    ) {
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = stringResource(R.string._tube_11),
                onBackPressed = { onShowBottomSheet(CreateTeamSheetScreen.GoBack) },
                onHelp = OpenHelpAction(activity),
            )
            // Collecting with the lifecycle recomposes on each new config state and pauses
            // collection while the screen is below started.
            when (val config = viewModel.zalleDexFlow().collectAsStateWithLifecycle().value) {
                is UiState.Content -> {
                    TeamSummarySection(
                        Modifier,
                        onClearTeamClick = { onShowBottomSheet(CreateTeamSheetScreen.ClearTeam) },
                        viewModel,
                    )
                    val pools by viewModel.videoPoolsState.collectAsStateWithLifecycle()
                    val selectedVideos = viewModel.selectedVideosState.collectAsStateWithLifecycle()
                    val pagerState = rememberPagerState()
                    // Tab titles are the pools' sections in pool order, so tab i matches pager
                    // page i; the tab click callback does nothing here.
                    drawScrollableTabRow(pagerState, pools.map { it.first.section }, Modifier.fillMaxWidth(), Color.White, {})
                    val page = VideoPagerPage(viewModel, selectedVideos, navController)
                    // One page per pool: with three pools the pager has pages 0 to 2, each drawn
                    // by the same VideoPagerPage.
                    HorizontalPager(count = pools.size, state = pagerState, modifier = Modifier.weight(1f)) { index ->
                        page(this, index)
                    }
                    val submitState = viewModel.submitStateFlow.collectAsStateWithLifecycle()
                    // next is true only for CreateTeamUiState.Ready; the Next click goes through
                    // TeamSaveAction, which is handed submitState itself.
                    NavigationButtons(
                        next = submitState.value is CreateTeamUiState.Ready,
                        nextButtonText = stringResource(R.string.next),
                        modifier = Modifier.fillMaxWidth(),
                        onPreviewClick = SaveAndNavigateToPreviewAction(navController, viewModel),
                        onNextClick = TeamSaveAction(submitState, viewModel, navController),
                    )
                }
                is UiState.Error -> ErrorScreen(config.error.errorTitle, config.error.message) { activity.finish() }
                else -> FullScreenLoader()
            }
        }
    }
}
