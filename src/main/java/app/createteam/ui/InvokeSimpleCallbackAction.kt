/*
 * Calls the wrapped callback on every invoke, adding nothing else.
 */
package app.createteam.ui

internal class InvokeSimpleCallbackAction(private val callback: () -> Unit) : Function0<Unit> {
    public override operator fun invoke() {
        callback()
    }
}
