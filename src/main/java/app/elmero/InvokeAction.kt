/*
 * Wraps a no-argument lambda so that invoke calls it once.
 */
package app.elmero

class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
