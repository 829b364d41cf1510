package app.sysavan

/**
 * Wraps [action] and invokes it when triggered.
 */
class ActionWrapper(
    private val action: () -> Unit,
) : () -> Unit {
    /**
     * Forwards the call unchanged. An exception from action propagates to the caller.
     */
    override fun invoke() {
        action.invoke()
    }
}
