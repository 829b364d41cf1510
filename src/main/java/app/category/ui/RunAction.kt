/*
 * Wraps a no-argument lambda as a Function0 object that just runs it when invoked.
 */
package app.category.ui

class RunAction(private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
