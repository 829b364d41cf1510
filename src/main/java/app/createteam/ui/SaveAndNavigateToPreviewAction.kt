/*
 * Writes seven values from the view model into the current back stack entry's saved state, then
 * navigates to the "PreviewTeam" route.
 */
package app.createteam.ui

import result.UiState as ViewState
import com.drabetia.tube11.create_team.CreateTeamViewModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import app.util.formatTimeRange
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow

internal class SaveAndNavigateToPreviewAction(private val navController: NavController, private val viewModel: CreateTeamViewModel) : Function0<Unit> {
    public override operator fun invoke() {
        // Every write goes through ?. calls, so with no current entry the writes are skipped but
        // navigate still runs.
        navController.currentBackStackEntry?.savedStateHandle?.set("SELECTED_VIDEOS_BY_CATEGORY", viewModel.getSelectedPools())
        // Assumes zalleDexState holds ViewState.Content when clicked. Any other state makes
        // this cast throw.
        navController.currentBackStackEntry?.savedStateHandle?.set("LEAGUE_CONFIG_META", ((viewModel.zalleDexState as StateFlow<*>).value as ViewState.Content<ZalleDexResponse>).data)
        navController.currentBackStackEntry?.savedStateHandle?.set("SELECTED_VIDEO_COUNT", viewModel.selectedCount.value.toString())
        // A null result from formatTimeRange is stored as an empty string.
        navController.currentBackStackEntry?.savedStateHandle?.set("CONTEST_TIME", formatTimeRange(((viewModel.zalleDexState as StateFlow<*>).value as ViewState.Content<ZalleDexResponse>).data) ?: "")
        navController.currentBackStackEntry?.savedStateHandle?.set("CAPTAIN_ID", viewModel.getTeamName())
        navController.currentBackStackEntry?.savedStateHandle?.set("VICE_CAPTAIN_ID", viewModel.getTeamCode())
        navController.currentBackStackEntry?.savedStateHandle?.set("CREDITS_LEFT", viewModel.getRemainingCredits())

        // Called after all writes, so the values sit on the entry that was current when clicked,
        // not on the new destination's entry.
        navController.navigate("PreviewTeam")
    }
}
