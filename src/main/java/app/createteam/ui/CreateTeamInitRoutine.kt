package app.createteam.ui

import androidx.lifecycle.viewModelScope
import result.UiState as ViewState
import com.drabetia.tube11.create_team.CreateTeamViewModel
import kotlinx.coroutines.launch

/**
 * Binds the route arguments to the view model and starts the league config load suited to the
 * route.
 */
class CreateTeamInitRoutine(
    private val viewModel: CreateTeamViewModel,
    private val leagueId: String,
    private val teamId: String?,
    private val teamCreationRoute: String
) {
    operator fun invoke() {
        viewModel.leagueId = leagueId
        // A null teamId keeps whatever team id the view model already holds.
        teamId?.let { viewModel.teamId = it }
        viewModel.teamCreationRoute = teamCreationRoute
        if (teamCreationRoute == "EditTeam") {
            // Editing needs a team id, so a blank id skips the load entirely and the league
            // config state is not reset.
            if (viewModel.teamId.isNotBlank()) {
                viewModel.zalleDexState.value = ViewState.Empty()
                viewModel.viewModelScope.launch { ZalleDexLoader(viewModel)() }
            }
        } else {
            viewModel.zalleDexState.value = ViewState.Empty()
            viewModel.viewModelScope.launch { FetchZalleDexCoroutine(viewModel)() }
        }
    }
}
