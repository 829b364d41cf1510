/*
 * Cancels unmatched opinions for the given request body and moves the details screen to its
 * dismissed state. run collects the flow from the view model's homeUseCase. Any exception raised
 * while collecting goes to emitError instead.
 */
package app.opinion.details

import app.opinion3.OpinionCancelRequestBody
import app.opinion4.OpinionDetailsViewState
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

class CancelOpinionCoroutine(
    private val viewModel: OpinionDetailsViewModel,
    private val request: OpinionCancelRequestBody
) {

    suspend fun run() {
        try {
            viewModel.homeUseCase.cancelUnmatchedOpinionsData(request)
                .collect(CancelOpinionCollector(viewModel))
        } catch (e: Exception) {
            viewModel.emitError(e)
        }
    }

    private class CancelOpinionCollector(val viewModel: OpinionDetailsViewModel) :
        FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Runs once per emitted Unit, so a flow that emits twice posts Dismissed twice.
            viewModel.uiState.postValue(OpinionDetailsViewState.Dismissed())
        }

    }
}
