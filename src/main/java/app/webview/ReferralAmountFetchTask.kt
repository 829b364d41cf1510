/*
 * Collects the referral-bonus flow from the view model's payment use case and writes each emitted
 * response to uiState as HomeEvent.ReferralBonus. Any exception thrown while getting or collecting
 * the flow is written to uiState as HomeEvent.Loaded wrapping ApiException instead.
 */
package app.webview

import app.error.ApiException2 as ApiException
import app.home2.HomeEvent
import com.drabetia.home.bottom_tab_more.MoreTabViewModel
import kotlinx.coroutines.flow.FlowCollector
import opinion.models.ReferralBonusResponse

class ReferralAmountFetchTask(private val viewModel: MoreTabViewModel) {

    suspend fun fetch() {
        try {
            // collect suspends until the flow completes, so fetch returns only after the last
            // emission or a failure.
            viewModel.paymentUseCase.getSession().collect(ReferralStateCollector(viewModel))
        } catch (e: Exception) {
            viewModel.uiState.value = HomeEvent.Loaded(ApiException(e))
        }
    }


    private class ReferralStateCollector(
        private val viewModel: MoreTabViewModel
    ) : FlowCollector<ReferralBonusResponse> {

        /**
         * Each emission overwrites uiState, so only the latest response remains visible.
         */
        override suspend fun emit(response: ReferralBonusResponse) {
            viewModel.uiState.value = HomeEvent.ReferralBonus(response)
        }
    }

}
