/*
 * An Int callback that does nothing, for callers that need no handling.
 */
package app.createteam.ui

object IgnoreIntAction :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        /* no-op */
    }
}
