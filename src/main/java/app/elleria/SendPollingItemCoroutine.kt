/*
 * Submits a poll order and, for each value the order flow emits, records two analytics events and
 * shows the results; any exception becomes an error state.
 */
package app.elleria

import app.error.ApiException2
import app.melrafen.hilt.MelraFenState
import app.poll.request.CreatePollRequest
import com.drabetia.melrafen.ui.viewmodel.MelraFenViewModel
import kotlinx.coroutines.flow.collect

suspend fun MelraFenViewModel.sendPollingItem(
    createPollRequest: CreatePollRequest,
    pollId: Int,
    choice: String,
    value: Int,
    selectedOptionId: Int
) {
    try {
        melraFenUseCase.createPollOrder(createPollRequest).collect {
            analyticsGateway.trackEvent(PollOpinionsPlacedEvent(selectedOptionId, choice, value, pollId))
            analyticsGateway.trackEvent(NewOpinionPlacedEvent(selectedOptionId, choice, value, pollId))
            resultLiveData.value = MelraFenState.ResultsShownState
        }
    } catch (exception: Exception) {
        // Failures from the request or from either tracking call land here, so the results state
        // is not set for that emission.
        resultLiveData.value = MelraFenState.ResponseState(ApiException2(exception))
    }
}
