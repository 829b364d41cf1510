/*
 * Handles the create-team save click. When the validation state is not Ready, it sets a Warning or
 * Error on the view model's submit state explaining what is missing. When it is Ready, it stores
 * the selected pools, league config, count, credits and ids in the current entry's
 * savedStateHandle and navigates to "Captain Selection". Because the values are written before
 * navigate, they sit on the entry that becomes the new screen's previous entry.
 */
package app.createteam.ui

import androidx.compose.runtime.State
import androidx.navigation.NavController
import state.CreateTeamUiState
import result.UiState as ViewState
import com.drabetia.tube11.create_team.CreateTeamViewModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse

class TeamSaveAction(
    private val validationState: State<CreateTeamUiState>,
    private val viewModel: CreateTeamViewModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        if (validationState.value != CreateTeamUiState.Ready) {
            val remainingToSelect = viewModel.countUnfilledCategories()
            // Zero or fewer unfilled categories counts as the limit being reached.
            val reachedTeamLimit = remainingToSelect <= 0
            // This branch runs only when the config is loaded and the count differs from
            // maxTeamSize. With max 11: 9 selected and 2 unfilled gives Warning; 9 selected and 0
            // unfilled gives Error; 8 selected and 2 unfilled gives Error.
            if (viewModel.zalleDexFlow().value is ViewState.Content<*> &&
                viewModel.selectedCount.value != (viewModel.zalleDexFlow().value as ViewState.Content<ZalleDexResponse>).data.maxTeamSize
            ) {
                viewModel.submitState.value =
                    if (!reachedTeamLimit && (viewModel.selectedCount.value + remainingToSelect) == (viewModel.zalleDexFlow().value as ViewState.Content<ZalleDexResponse>).data.maxTeamSize)
                        CreateTeamUiState.Warning("Select one member from each category")
                    else
                        CreateTeamUiState.Error("Incomplete Team")
                // Returning here keeps the Warning below from overwriting the state just set.
                return
            }
            // This is reached when the count equals the maximum or the config is not loaded. If
            // categories are still unfilled it warns; otherwise the state is left unchanged.
            if (!reachedTeamLimit)
                viewModel.submitState.value = CreateTeamUiState.Warning("Select one member from each category")
        } else {
            navController.currentBackStackEntry?.savedStateHandle?.set("SELECTED_VIDEOS_BY_CATEGORY", viewModel.getSelectedPools())
            // This assumes the config is Content. Any other state makes the cast throw.
            navController.currentBackStackEntry?.savedStateHandle?.set("LEAGUE_CONFIG_META", (viewModel.zalleDexFlow().value as ViewState.Content<ZalleDexResponse>).data)
            navController.currentBackStackEntry?.savedStateHandle?.set("SELECTED_VIDEO_COUNT", viewModel.selectedCount.value.toString())
            navController.currentBackStackEntry?.savedStateHandle?.set("CREDITS_LEFT", viewModel.getRemainingCredits())
            navController.currentBackStackEntry?.savedStateHandle?.set("CAPTAIN_ID", viewModel.getTeamName())
            navController.currentBackStackEntry?.savedStateHandle?.set("VICE_CAPTAIN_ID", viewModel.getTeamCode())
            // This key exists only on this path; SaveSelectionState does not write it.
            navController.currentBackStackEntry?.savedStateHandle?.set("SELECTED_TEAM_ID", viewModel.teamId)
            navController.navigate("Captain Selection")
        }
    }
}
