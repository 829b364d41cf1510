package app.createteam.ui

import result.UiState as ViewState
import com.drabetia.tube11.create_team.CreateTeamViewModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import formatting.ContestTime
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow

/**
 * All keys are written before the navigation call at the end. Moving that call earlier would
 * navigate before the values are stored.
 */
internal class SaveAndNavigateToPreviewAction(private val navController: NavController, private val viewModel: CreateTeamViewModel) : Function0<Unit> {
    public override operator fun invoke() {
        // Every write goes through ?., so a null from f() or a() skips that key while navigation
        // still runs.
        navController.currentBackStackEntry?.savedStateHandle?.set("SELECTED_VIDEOS_BY_CATEGORY", viewModel.selectedVideosByCategory)
        // Assumes zalleDexState holds ViewState.Success when clicked. Any other state makes
        // this cast throw.
        navController.currentBackStackEntry?.savedStateHandle?.set("LEAGUE_CONFIG_META", ((viewModel.zalleDexState as StateFlow<*>).value as ViewState.Success<ZalleDexResponse>).data)
        // Stored as a decimal string, so a count of 7 is written as "7".
        navController.currentBackStackEntry?.savedStateHandle?.set("SELECTED_VIDEO_COUNT", (viewModel.selectedVideoCount.value as Number).toInt().toString())
        navController.currentBackStackEntry?.savedStateHandle?.set("CONTEST_TIME", ContestTime.format(((viewModel.zalleDexState as StateFlow<*>).value as ViewState.Success<ZalleDexResponse>).data) ?: "")
        navController.currentBackStackEntry?.savedStateHandle?.set("CAPTAIN_ID", viewModel.captainId)
        navController.currentBackStackEntry?.savedStateHandle?.set("VICE_CAPTAIN_ID", viewModel.viceCaptainId)
        navController.currentBackStackEntry?.savedStateHandle?.set("CREDITS_LEFT", viewModel.creditsLeft)

        navController.navigate("PreviewTeam")
    }
}
