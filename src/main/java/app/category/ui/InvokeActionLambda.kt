/*
 * Wraps a no-argument action so that calling the wrapper just runs it.
 */
package app.category.ui

private class InvokeActionLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
