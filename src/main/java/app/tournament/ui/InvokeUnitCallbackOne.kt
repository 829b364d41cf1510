/*
 * Wraps a no-argument callback as a Function0 that forwards each call unchanged.
 */
package app.tournament.ui

class InvokeUnitCallbackOne(private val onDismiss: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
