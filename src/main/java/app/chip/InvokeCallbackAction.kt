/*
 * Forwards each invocation to the wrapped callback, adding no behavior of its own.
 */
package app.chip

internal class InvokeCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() { callback() }
}
