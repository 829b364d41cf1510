/*
 * Flow collector that turns each TeamDetailsResponse into a TeamPreviewDetailsUI and publishes it
 * as Content on the view model's previewState. Each emission replaces the previous value.
 */
package app.createteam.ui

import app.contest3.toVideoPoolUIModels
import result.UiState
import kotlinx.coroutines.flow.FlowCollector
import team.TeamDetailsResponse
import team.TeamPreviewDetailsUI
import com.drabetia.tube11.create_team.PreviewTeamViewModel

class TeamDetailsCollector(private val viewModel: PreviewTeamViewModel) : FlowCollector<TeamDetailsResponse>{
    override suspend fun emit(value: TeamDetailsResponse) {
        // A null team becomes an empty list, and the captain and vice-captain are passed through
        // unchanged.
        val details = TeamPreviewDetailsUI(
            captain = value.captain,
            team = value.team?.toVideoPoolUIModels() ?: emptyList(),
            viceCaptain = value.viceCaptain
        )
        viewModel.previewState.value = UiState.Content(details)
    }
}
