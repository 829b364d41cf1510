/*
 * Wraps a lambda; invoking this object calls that lambda with nothing added.
 */
package app.dialog

class ForwardAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
