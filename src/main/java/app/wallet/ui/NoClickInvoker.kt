/*
 * Calls the wrapped listener each time it is invoked, with nothing else added.
 */
package app.wallet.ui

class NoClickInvoker(private val listener: () -> Unit) : () -> Unit {
    override fun invoke() {
        listener()
    }
}
