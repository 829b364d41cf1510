/*
 * Flow collector that TeamSubmitCoroutine uses for the createTeam path. For each response it first
 * tracks a TeamCreatedEvent built from the view model's current state, then publishes the response
 * as UiState.Content on leagueFlow.
 */
package app.createteam.ui

import com.drabetia.tube11.create_team.CaptainSelectionViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.UiState
import team.CreateEditTeamResponse

class CaptainEditCollector(
    private val viewModel: CaptainSelectionViewModel,
) : FlowCollector<CreateEditTeamResponse> {
    override suspend fun emit(value: CreateEditTeamResponse) {
        viewModel.analyticsGateway.trackEvent(
            TeamCreatedEvent(
                viewModel = viewModel,
            ),
        )
        viewModel.leagueFlow.value =
            UiState.Content(
                data = value,
            )
    }
}
