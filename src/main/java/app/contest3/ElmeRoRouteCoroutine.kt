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
     * Returns right after launching; the request finishes later on viewModelScope.
     */
    fun invokeSuspend(): Any? {
        viewModel.routerState.value = UiState.Empty()

        viewModel.viewModelScope.launch {
            val response = GetEligibleTeamsResponseJob(viewModel, contestId, leagueId)
            // Only a Success result updates getEligibleTeamsState; other results are not written.
            if (response is UiState.Success) {
                viewModel.getEligibleTeamsState.value = UiState.Success(response.data)
            }
        }

        return Unit
    }
}
