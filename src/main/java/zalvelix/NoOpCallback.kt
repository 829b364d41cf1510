/*
 * A shared no-argument callback that does nothing when invoked.
 */
package zalvelix

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // noop
    }
}
