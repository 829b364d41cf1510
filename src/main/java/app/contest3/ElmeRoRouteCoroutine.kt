/*
 * Resets the router state to Empty, then launches a job in viewModelScope that fetches the
 * eligible teams for the given contest and league.
 */
package app.contest3

import androidx.lifecycle.viewModelScope
import com.drabetia.tube11.zalronex.ElmeRoRouterViewModel
import kotlinx.coroutines.launch
import result.UiState

class ElmeRoRouteCoroutine(
    private val viewModel: ElmeRoRouterViewModel,
    private val contestId: String,
    private val leagueId: String
) {

    /**
     * Returns Unit at once, before the launched job has finished.
     */
    fun invokeSuspend(): Any? {
        viewModel.routerState.value = UiState.Empty()

        viewModel.viewModelScope.launch {
            // The job writes the teams (Success) or the error into routerState.
            GetEligibleTeamsResponseJob(viewModel, contestId, leagueId).run()
        }

        return Unit
    }
}
