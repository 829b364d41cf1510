/*
 * Cancels an opinion order and dismisses the details screen only when the server accepts the
 * cancellation. run collects the Retrofit Response flow from homeUseCase and hands any exception
 * thrown during collection to emitError.
 */
package app.opinion.details

import app.opinion3.OpinionCancelRequestBodyNew
import app.opinion4.OpinionDetailsViewState
import retrofit2.Response
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

class CancelOrderCoroutine(
    private val viewModel: OpinionDetailsViewModel,
    private val request: OpinionCancelRequestBodyNew
) {

    suspend fun run() {
        try {
            viewModel.homeUseCase.cancelOpinionOrderData(request)
                .collect(CancelOrderCollector(viewModel))
        } catch (e: Exception) {
            viewModel.emitError(e)
        }
    }

    private class CancelOrderCollector(
        val viewModel: OpinionDetailsViewModel
    ) : FlowCollector<Response<*>> {
        override suspend fun emit(value: Response<*>) {
            // A non-2xx response is neither dismissed nor reported as an error, so the screen
            // stays as it is.
            if (value.isSuccessful) {
                viewModel.uiState.postValue(OpinionDetailsViewState.Dismissed())
            }
        }

    }
}
