/*
 * Calls the wrapped onClick callback each time it is invoked.
 */
package app.tournament.ui

private class InvokeCallbackLambda(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
