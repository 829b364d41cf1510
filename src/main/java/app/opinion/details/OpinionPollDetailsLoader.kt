/*
 * Loads one poll's details into the view model's pollDetails state. invoke collects the home use
 * case's flow for pollId, publishes each emitted model as Loaded, and turns any failure into
 * Failed. Because it suspends, it must run inside a coroutine.
 */
package app.opinion.details

import app.error.ApiException2 as ApiException
import app.opinion3.OpinionPollDetailsModel
import app.opinion4.OpinionPollDetailsViewState
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionPollDetailsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class OpinionPollDetailsLoader(
    private val viewModel: OpinionPollDetailsViewModel,
    private val pollId: Int
) {
    /**
     * Each emission overwrites pollDetails, so a flow that emits twice leaves only the second
     * model visible.
     */
    private class OpinionPollDetailsCollector(
        private val viewModel: OpinionPollDetailsViewModel
    ) : FlowCollector<OpinionPollDetailsModel> {
        override suspend fun emit(value: OpinionPollDetailsModel) {
            viewModel.pollDetails.value = OpinionPollDetailsViewState.Loaded(
                details = value
            )
        }
    }

    suspend operator fun invoke() {
        try {
            viewModel.homeUseCase.getZenveRio(pollId)
                .collect(OpinionPollDetailsCollector(viewModel))
        } catch (e: CancellationException) {
            // Rethrown before the general catch because CancellationException is itself an
            // Exception. Otherwise a cancelled load would be reported as Failed and the
            // cancellation would be swallowed.
            throw e
        } catch (e: Exception) {
            // Any other exception thrown while fetching or collecting ends loading as Failed, wrapped in
            // ApiException.
            viewModel.pollDetails.value = OpinionPollDetailsViewState.Failed(ApiException(e))
        }
    }
}
