/*
 * Wraps a no-argument action callback as a Function0 that forwards each call unchanged.
 */
package app.tournament.ui

class InvokeUnitCallbackTwo(private val onAction: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onAction()
    }
}
