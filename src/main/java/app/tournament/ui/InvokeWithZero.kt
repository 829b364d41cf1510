/*
 * Adapts an Int callback into a no-argument action that always passes 0.
 */
package app.tournament.ui

class InvokeWithZero(private val onValue: (Int) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onValue(0)
    }
}
