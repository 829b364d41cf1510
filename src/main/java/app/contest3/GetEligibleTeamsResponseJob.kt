/*
 * Suspending job that loads eligible teams for one contest and match and publishes the result to
 * the router view model's routerState. Each value the use case's flow emits overwrites routerState
 * with a Success wrapping it. Any exception thrown while starting or collecting the flow is
 * wrapped in ApiException, and its user message and error code are posted to the same state as an
 * error instead. run returns only after the flow completes or fails.
 */
package app.contest3

import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil
import com.drabetia.template.BetterError
import result.UiState as ViewState
import com.drabetia.tube11.zalronex.ElmeRoRouterViewModel
import app.daltetia.MyTeamsResponseBody as LeaguesTeamsResponse
import kotlinx.coroutines.flow.FlowCollector

class GetEligibleTeamsResponseJob(
    val viewModel: ElmeRoRouterViewModel,
    val contestId: String,
    val matchId: String
) {


    suspend fun run() {
        try {

            viewModel.zalroNexUseCase.getIsEligibleTeam(contestId, matchId).collect(
                EligibleTeamsCollector(viewModel = viewModel)
            )

        } catch (e: Exception) {

            val apiException = ApiException(e)

            ErrorLiveDataUtil.postError(
                BetterError(apiException.userMessage, apiException.errorCode),
                viewModel.routerState
            )
        }
    }

    private class EligibleTeamsCollector(
        private val viewModel: ElmeRoRouterViewModel
    ) : FlowCollector<LeaguesTeamsResponse> {

        override suspend fun emit(value: LeaguesTeamsResponse) {
            viewModel.routerState.value = ViewState.Success(value)
        }

    }


}
