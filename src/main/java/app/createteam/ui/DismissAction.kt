package app.createteam.ui

import u4.w

/**
 * Calls p on the navigator each time it is invoked.
 */
class DismissAction(private val navigator: w) : () -> Unit {
    override fun invoke() {
        navigator.p()
    }
}
