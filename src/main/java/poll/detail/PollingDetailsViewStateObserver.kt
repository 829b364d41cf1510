/*
 * Turns observed PollingDetailsViewState values into callbacks. Each emitted state is sent to the
 * matching PollingDetailsCallbacks method, and the success state also passes its model through.
 */
package poll.detail

import androidx.lifecycle.Observer

class PollingDetailsViewStateObserver(
    private val callbacks: PollingDetailsCallbacks
) : Observer<PollingDetailsViewState> {

    override fun onChanged(value: PollingDetailsViewState) {
        when (value) {
            is PollingDetailsViewState.SuccessState -> callbacks.onSuccess(value.model)
            PollingDetailsViewState.IdleState -> callbacks.onIdle()
            PollingDetailsViewState.EmptyState -> callbacks.onEmpty()
        }
    }

}
