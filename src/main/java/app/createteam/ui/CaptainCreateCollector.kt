/*
 * Flow collector that publishes each team response as UiState.Content on leagueFlow and tracks no
 * analytics event; TeamSubmitCoroutine uses it for the editTeam path.
 */
package app.createteam.ui

import com.drabetia.tube11.create_team.CaptainSelectionViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.UiState
import team.CreateEditTeamResponse

class CaptainCreateCollector(
    private val viewModel: CaptainSelectionViewModel,
) : FlowCollector<CreateEditTeamResponse> {
    override suspend fun emit(value: CreateEditTeamResponse) {
        viewModel.leagueFlow.value =
            UiState.Content(
                data = value,
            )
    }
}
