/*
 * Maps each OpinionPollDetailsViewState to one OpinionPollDetailsView call: failure to showError,
 * loading to showLoading and loaded details to showDetails; there is no dismissed state.
 */
package app.opinion4

import androidx.lifecycle.Observer

class OpinionPollDetailsStateObserver(private val view: OpinionPollDetailsView) :
    Observer<OpinionPollDetailsViewState> {
    override fun onChanged(state: OpinionPollDetailsViewState) {
        when (state) {
            is OpinionPollDetailsViewState.Failed -> view.showError(state.failure)
            OpinionPollDetailsViewState.Loading -> view.showLoading()
            is OpinionPollDetailsViewState.Loaded -> view.showDetails(state.details)
        }
    }
}
