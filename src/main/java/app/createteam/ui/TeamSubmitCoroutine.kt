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
    /**
     * Sends the team to the repository and posts the response, or any error, to leagueFlow.
     */
    suspend operator fun invoke() {
        try {
            // A blank viceCaptainQuery selects createTeam; otherwise it is sent as the teamId to
            // editTeam.
            if (viewModel.viceCaptainQuery.isBlank()) {
                viewModel.zalleDexRepository
                    .createTeam(
                        CreateTeamRequest(
                            captain = viewModel.captainNameState.value?.first.orEmpty(),
                            leagueId = viewModel.captainQuery,
                            viceCaptain = viewModel.viceCaptainNameState.value?.first.orEmpty(),
                            videoIds = viewModel.collectSelectedVideoIds(),
                        ),
                    ).collect(
                        CaptainEditCollector(
                            viewModel = viewModel,
                        ),
                    )
            } else {
                viewModel.zalleDexRepository
                    .editTeam(
                        EditTeamRequest(
                            teamId = viewModel.viceCaptainQuery,
                            captain = viewModel.captainNameState.value?.first.orEmpty(),
                            leagueId = viewModel.captainQuery,
                            viceCaptain = viewModel.viceCaptainNameState.value?.first.orEmpty(),
                            videoIds = viewModel.collectSelectedVideoIds(),
                        ),
                    ).collect(
                        CaptainCreateCollector(
                            viewModel = viewModel,
                        ),
                    )
            }
        } catch (e: Exception) {
            // Exceptions from either call or its collector end here; the message uses errorDetail.
            val exception = ApiException(e)
            ErrorLiveDataUtil.postError(
                error =
                    BetterError(
                        title = exception.userMessage,
                        message = exception.errorDetail,
                        apiTitle = exception.title,
                    ),
                targetLiveData = viewModel.leagueFlow,
            )
        }
    }
}
