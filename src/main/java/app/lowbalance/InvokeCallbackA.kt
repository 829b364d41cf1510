package app.lowbalance

/**
 * Adapts a no-argument callback into an invokable object that just calls it.
 */
class InvokeCallbackA(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
