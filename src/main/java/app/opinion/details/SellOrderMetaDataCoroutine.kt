/*
 * Loads sell order metadata for an event and user and exposes it through the view model's
 * mutableUiState. run collects the flow from homeUseCase.getFilteredBanners with eventId and
 * userId. Each response is wrapped in UiState.Content, and failures become a BetterError on the
 * same state holder.
 */
package app.opinion.details

import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel
import com.drabetia.home.model.SellOrderMetaDataResponse
import com.drabetia.template.BetterError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import result.UiState

class SellOrderMetaDataCoroutine(
    private val viewModel: OpinionDetailsViewModel,
    private val eventId: String,
    private val userId: String
) {
    /**
     * Failures other than cancellation are wrapped in ApiException and posted as a BetterError to mutableUiState, not
     * through emitError.
     */
    suspend fun run() {
        try {
            viewModel.homeUseCase.getFilteredBanners(eventId, userId)
                .collect(SellOrderMetaDataCollector(viewModel))
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the broad catch so that it is not turned into a
            // BetterError shown to the user.
            throw e
        } catch (e: Exception) {
            var apiException = ApiException(e)
            ErrorLiveDataUtil.postError(
                BetterError(
                    apiException.userMessage,
                    apiException.errorCode,
                    apiException.title
                ), viewModel.mutableUiState
            )
        }
    }

    private class SellOrderMetaDataCollector(
        private val viewModel: OpinionDetailsViewModel
    ) : FlowCollector<SellOrderMetaDataResponse> {
        override suspend fun emit(sellOrderMetaDataResponse: SellOrderMetaDataResponse) {
            // Assigned through value rather than postValue, unlike the other details coroutines
            // that write to uiState, and written to mutableUiState instead.
            viewModel.mutableUiState.value = UiState.Content(sellOrderMetaDataResponse)
        }

    }
}
