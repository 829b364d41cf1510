/*
 * Adapts an Int callback into a no-argument action that always passes 1.
 */
package app.tournament.ui

class InvokeWithOne(private val onValue: (Int) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onValue(1)
    }
}
