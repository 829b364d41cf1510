/*
 * Function object with no arguments that forwards each call to callback.
 */
package app.wallet.ui

class InvokeCallbackAction(
    val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
