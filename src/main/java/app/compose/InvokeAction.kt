/*
 * Wraps a no-argument lambda in a named function-type class whose invoke just forwards to it.
 */
package app.compose

class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
