/*
 * Three polling-details screen states; only the success state carries a model.
 */
package poll.detail

import app.error.ApiException2

sealed class PollingDetailsViewState {
    class SuccessState(val model: ApiException2) : PollingDetailsViewState()
    object IdleState : PollingDetailsViewState()
    object EmptyState : PollingDetailsViewState()
}
