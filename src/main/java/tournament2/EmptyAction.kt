/*
 * Shared no-argument callback that does nothing, for slots that require an action.
 */
package tournament2

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
