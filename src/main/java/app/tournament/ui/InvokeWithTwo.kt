/*
 * Adapts an Int callback into a no-argument action that always passes 2.
 */
package app.tournament.ui

class InvokeWithTwo(private val onValue: (Int) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onValue(2)
    }
}
