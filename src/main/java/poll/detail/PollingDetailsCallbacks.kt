/*
 * Receives each polling-details view state, with one method per state.
 */
package poll.detail

import app.error.ApiException2

interface PollingDetailsCallbacks {
    fun onSuccess(result: ApiException2?)
    fun onIdle()
    fun onEmpty()
}
