/*
 * Hands the captain-selection results to the next screen by writing them into the current back
 * stack entry's savedStateHandle. After the writes it calls onConfirm, then onDismiss.
 * TeamPreviewContent reads these same keys from its previous back stack entry.
 */
package app.createteam.ui

import androidx.navigation.NavController
import app.util.formatTimeRange
import result.UiState as ViewState
import com.drabetia.tube11.create_team.CaptainSelectionViewModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import com.drabetia.tube11.create_team.apis.models.VideoPoolUIModel

class SaveSelectionState(
    private val navController: NavController,
    private val viewModel: CaptainSelectionViewModel,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each pool is rebuilt with only its selected videos and an empty info, then collected
        // into an ArrayList. If currentBackStackEntry is null, the safe calls skip every write,
        // but both callbacks still run.
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "SELECTED_VIDEOS_BY_CATEGORY",
            viewModel.teamPools.value.map {
                VideoPoolUIModel(
                    info = "",
                    section = it.first.section,
                    videos = it.second.filter { v -> v.isSelected },
                    sectionDescription = it.first.sectionDescription,
                    creditsDescription = it.first.creditsDescription
                )
            }.toCollection(ArrayList<VideoPoolUIModel>()),
        )
        // Requires the league config to be loaded (Content), or this cast throws.
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "LEAGUE_CONFIG_META",
            (viewModel.zalleDexState.value as ViewState.Content<ZalleDexResponse>).data
        )
        // The count is stored as a String because the reader fetches this key as a String.
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "SELECTED_VIDEO_COUNT",
            viewModel.captainCount.value.toString()
        )
        // If formatTimeRange returns null, an empty string is stored instead.
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "CONTEST_TIME",
            formatTimeRange((viewModel.zalleDexState.value as ViewState.Content<ZalleDexResponse>).data)
                ?: ""
        )
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "CREDITS_LEFT",
            viewModel.viceCaptainCountState.value
        )
        // Only the id (the pair's first value) is stored. With no captain chosen this is null, and
        // the preview reads that as "".
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "CAPTAIN_ID",
            viewModel.captainNameState.value?.first
        )
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "VICE_CAPTAIN_ID",
            viewModel.viceCaptainNameState.value?.first
        )
        // onConfirm always runs before onDismiss, after every write is done.
        onConfirm.invoke()
        onDismiss.invoke()
    }
}
