/*
 * Result of a cancel: cancelled, matched, or a failure with an optional code and message.
 */
package app.opinion3

sealed class OpinionCancelState {
    object Cancelled : OpinionCancelState()
    object Matched : OpinionCancelState()
    class Failure(val code: String?, val message: String?) : OpinionCancelState()
}
