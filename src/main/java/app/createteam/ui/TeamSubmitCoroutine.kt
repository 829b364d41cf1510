/*
 * Submits the captain selection. It builds a create or edit request from the captain,
 * vice-captain, league and selected video ids, then collects the repository flow into a collector
 * that writes leagueFlow. Any exception is turned into a BetterError and posted to leagueFlow.
 */
package app.createteam.ui

import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil
import com.drabetia.template.BetterError
import com.drabetia.tube11.create_team.CaptainSelectionViewModel
import team.CreateTeamRequest
import team.EditTeamRequest

class TeamSubmitCoroutine(
    private val viewModel: CaptainSelectionViewModel,
) {
    suspend operator fun invoke() {
        try {
            // A blank teamId selects createTeam; otherwise it is sent to editTeam.
            if (viewModel.teamId.isBlank()) {
                // Create responses go through CaptainEditCollector, which also tracks the
                // TeamCreated event.
                viewModel.zalleDexRepository
                    .createTeam(
                        CreateTeamRequest(
                            captain = viewModel.captainNameState.value?.first.orEmpty(),
                            leagueId = viewModel.leagueId,
                            viceCaptain = viewModel.viceCaptainNameState.value?.first.orEmpty(),
                            videos = viewModel.collectSelectedVideoIds(),
                        ),
                    ).collect(
                        CaptainEditCollector(
                            viewModel = viewModel,
                        ),
                    )
            } else {
                // Edit responses go through CaptainCreateCollector, which only updates leagueFlow.
                viewModel.zalleDexRepository
                    .editTeam(
                        EditTeamRequest(
                            teamId = viewModel.teamId,
                            captain = viewModel.captainNameState.value?.first.orEmpty(),
                            leagueId = viewModel.leagueId,
                            viceCaptain = viewModel.viceCaptainNameState.value?.first.orEmpty(),
                            videos = viewModel.collectSelectedVideoIds(),
                        ),
                    ).collect(
                        CaptainCreateCollector(
                            viewModel = viewModel,
                        ),
                    )
            }
        } catch (e: Exception) {
            // Exceptions from either call or its collector end here; the code is errorDetail.
            val exception = ApiException(e)
            // The error is posted to leagueFlow, the same flow the collectors write on success.
            ErrorLiveDataUtil.postError(
                BetterError(
                    message = exception.userMessage,
                    errorCode = exception.errorDetail,
                    errorTitle = exception.title,
                ),
                viewModel.leagueFlow,
            )
        }
    }
}
