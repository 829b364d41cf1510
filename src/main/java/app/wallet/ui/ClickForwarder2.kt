/*
 * Function object that runs the wrapped callback each time it is invoked.
 */
package app.wallet.ui

class ClickForwarder2(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
