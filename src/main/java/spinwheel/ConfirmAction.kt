/*
 * Wraps a (Boolean) callback as a no-argument action that always passes true.
 */
package spinwheel

class ConfirmAction(
    private val onConfirm: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirm(true)
    }
}
