/*
 * Wraps a click lambda in a function object that forwards each call.
 */
package app.createteam.ui

private class ClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onClick()
}
