/*
 * Receives each contest-join response from the flow, records a ContestJoined analytics event for
 * it, then publishes the response as content on the view model's payment details state.
 */
package app.elmero

import app.contest.ElmeRoResponse
import result.UiState
import com.drabetia.tube11.elmero.ElmeRoViewModel
import kotlinx.coroutines.flow.FlowCollector

class ElmeRoCollector(
    private val viewModel: ElmeRoViewModel
) : FlowCollector<ElmeRoResponse> {
    override suspend fun emit(value: ElmeRoResponse) {
        // Null response fields are sent as empty strings, so the event always carries all four
        // keys.
        viewModel.analyticsGateway.trackEvent(
            ContestJoinedEvent(
                contestId = viewModel.contestId,
                contestType = value.type ?: "",
                price = value.poolPrize ?: "",
                maxSpots = value.maxSpots ?: "",
            )
        )
        viewModel.user.doNothing()
        viewModel.paymentDetailsState.value = UiState.Content(value)
    }
}
