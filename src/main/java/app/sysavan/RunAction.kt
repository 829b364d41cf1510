/*
 * Callable wrapper that runs the stored action on each invocation.
 */
package app.sysavan

class RunAction(
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
