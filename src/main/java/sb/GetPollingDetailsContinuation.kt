/*
 * Loads poll details into the view model's state and option list, and posts any load failure as an
 * error on that same state.
 */
package sb

import app.error.ApiException2
import app.home.ErrorLiveDataUtil
import com.drabetia.home.poll.viewmodel.PollingViewModel
import com.drabetia.template.BetterError
import result.UiState

/**
 * Loads the poll details, publishes them and hands any returned options on to the view model.
 */
internal suspend fun PollingViewModel.collectPollingDetails(pollId: Int) {
    try {
        // A null model ends that emission early, leaving the state and the options unchanged.
        pollingUseCase.getPollingDetails(pollId).collect { model ->
            pollDetailState.value = UiState.Success(model ?: return@collect)
            val options = model.eventInfo
            if (options != null) {
                visibleOptions.value = options
                // This runs only after visibleOptions holds the new list.
                updateVisibleOptions()
            }
        }
    } catch (e: Exception) {
        // Any exception ends collection, including one thrown after a success was already
        // published.
        val error = ApiException2(e)
        ErrorLiveDataUtil.postError(
            BetterError(error.userMessage, error.errorCode, error.title),
            pollDetailState
        )
    }
}
