/*
 * Shared () -> Unit callback that does nothing when invoked.
 */
package app.contest3

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do Nothing
    }
}
