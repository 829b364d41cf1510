/*
 * A no-argument function object whose invocation simply runs the wrapped action.
 */
package app.dialog

class DelegatingAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
