/*
 * Shows the video details screen. On first composition it seeds the view model with the passed id
 * and video, sets the state to loading, starts the fetch and logs a screen event. The body then
 * renders from the state flow: nothing while loading or empty, a top bar, title and content once
 * data arrives, and an error dialog on failure. The back, select and dialog actions pop the back
 * stack, and select first stores the selected video id in the previous entry's saved state.
 */
package app.videoinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import result.UiState
import app.ui.widgets.InfoDialog
import com.drabetia.tube11.chart.VideoInfoViewModel
import com.drabetia.tube11.create_team.apis.models.VideoUIModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Composable
internal fun ChartScreen(
    navController: NavController,
    leagueId: String,
    video: VideoUIModel?,
    viewModel: VideoInfoViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so this runs once each time the screen enters composition, not on
    // recomposition; the id and video must be set before the fetch starts.
    LaunchedEffect(key1 = Unit) {
        viewModel.videoId = leagueId
        viewModel.selectedVideo = video
        viewModel.uiState.value = UiState.Loading()
        // Launched in the view model's scope rather than the effect's, so the fetch is not
        // cancelled if this composable leaves composition.
        viewModel.viewModelScope.launch {
            VideoInfoFetchCoroutine(viewModel)
        }
        viewModel.analyticsGateway.trackScreen("VideoDetailsScreenClicked")
    }
    // Collection pauses while the lifecycle is below STARTED.
    val viewState by viewModel.uiState.asStateFlow().collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize()) {
        when (viewState) {
            is UiState.Loading -> {
                /*no op*/
            }

            is UiState.Content -> {
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    val (topBar, title, content) = createRefs()
                    VideoInfoTopBar(
                        Modifier.constrainAs(topBar) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        { navController.popBackStack() }
                    )
                    // An explicit cast is needed because a delegated property cannot be smart-cast
                    // by the when branch.
                    val response = (viewState as UiState.Content<VideoInfoResponse>).data
                    VideoTitle(
                        response.title,
                        Modifier.constrainAs(title) {
                            // Linking both top and bottom to the bar's bottom edge centres the
                            // title on that edge.
                            top.linkTo(topBar.bottom)
                            bottom.linkTo(topBar.bottom)
                            end.linkTo(topBar.end)
                            start.linkTo(topBar.start)
                        }
                    )
                    // The first argument is null when no video was passed in.
                    VideoInfoContent(
                        viewModel.selectedVideo?.isSelected,
                        response,
                        Modifier.constrainAs(content) {
                            top.linkTo(title.bottom)
                            bottom.linkTo(parent.bottom)
                            // Stretches the content between the title and the screen bottom so it
                            // fills the remaining height.
                            height = Dimension.fillToConstraints
                            end.linkTo(parent.end)
                            start.linkTo(parent.start)
                        },
                        {
                            // Hand the chosen video back to the previous screen before leaving
                            navController.previousBackStackEntry?.savedStateHandle
                                ?.set("SELECTED_VIDEO_ID", viewModel.selectedVideo?.id)
                            navController.popBackStack()
                        },
                        { viewModel.analyticsGateway.trackScreen("VideoLinkClicked") }
                    )
                }
            }

            is UiState.Error -> {
                // The dialog's button leaves the screen, so the error stays up until dismissed.
                val error = (viewState as UiState.Error<VideoInfoResponse>).error
                InfoDialog(
                    title = error.errorTitle,
                    description = error.message,
                    onButtonClick = { navController.popBackStack() }
                )
            }

            is UiState.Empty -> {
                /*no op*/
            }

            else -> {
                /*no op*/
            }
        }
    }
}
