/*
 * Three poll detail states; Loading is a singleton object, while Failed and Loaded are classes
 * holding payloads.
 */
package app.opinion4

import app.error.ApiException2 as ApiException
import app.opinion3.OpinionPollDetailsModel

sealed class OpinionPollDetailsViewState {
    class Failed(val failure: ApiException?) : OpinionPollDetailsViewState()
    object Loading : OpinionPollDetailsViewState()
    class Loaded(val details: OpinionPollDetailsModel) : OpinionPollDetailsViewState()
}
