/*
 * Wraps a callback and forwards each invoke to it unchanged.
 */
package app.createteam.ui

internal class InvokeCallbackAction(private val callback: () -> Unit) : Function0<Unit> {
    public override operator fun invoke() {
        callback()
    }
}
