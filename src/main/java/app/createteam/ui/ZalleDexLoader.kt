/*
 * Fetches the league config and the team details as two flows, combines their latest values and
 * passes each pair to TeamDetailsApplier, so the view model is updated whenever either source
 * emits.
 */
package app.createteam.ui

import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil
import com.drabetia.template.BetterError
import com.drabetia.tube11.create_team.CreateTeamViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.combine

/**
 * Loads league config and team details together and applies each pair; any exception becomes an
 * error posted to zalleDexState.
 */
class ZalleDexLoader(
    private val viewModel: CreateTeamViewModel,
) {
    suspend operator fun invoke() {
        try {
            // combine waits until both flows have emitted once, then runs the applier again each
            // time either one emits; the empty collect only drives the flow.
            combine(
                viewModel.zalleDexRepository.getZalleDex(
                    viewModel.leagueId,
                ),
                viewModel.zalleDexRepository.getTeamDetails(
                    viewModel.teamId,
                ),
            ) { zalleDex, teamDetails ->
                TeamDetailsApplier(viewModel)(zalleDex, teamDetails)
            }.collect { }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled scope stops instead of being reported
            // as an API error.
            if (e is CancellationException) throw e
            val exception = ApiException(e)
            // Errors go to zalleDexState and use errorCode as their code.
            ErrorLiveDataUtil.postError(
                BetterError(
                    message = exception.userMessage,
                    errorCode = exception.errorCode,
                    errorTitle = exception.title,
                ),
                viewModel.zalleDexState,
            )
        }
    }
}
