/*
 * Wraps a no-argument action in a named function object that forwards each call to it unchanged.
 */
package app.sysavan

class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() { action() }
}
