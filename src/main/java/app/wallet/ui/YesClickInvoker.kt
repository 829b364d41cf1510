/*
 * Forwards every invocation to the wrapped listener without changing it.
 */
package app.wallet.ui

class YesClickInvoker(private val listener: () -> Unit) : () -> Unit {
    override fun invoke() {
        listener()
    }
}
