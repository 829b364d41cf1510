/*
 * Forwards each emitted OpinionDetailsViewState to the matching OpinionDetailsView call, so that
 * an observed stream of states drives the view.
 */
package app.opinion4

import androidx.lifecycle.Observer

class OpinionDetailsStateObserver(private val view: OpinionDetailsView) :
    Observer<OpinionDetailsViewState> {
    override fun onChanged(state: OpinionDetailsViewState) {
        when (state) {
            // Loading is an object, so it matches by equality without is.
            OpinionDetailsViewState.Loading -> view.showLoading()
            is OpinionDetailsViewState.Failed -> view.showError(state.failure)
            is OpinionDetailsViewState.Loaded -> view.showDetails(state.details)
            is OpinionDetailsViewState.Dismissed -> view.onClosed()
        }
    }
}
