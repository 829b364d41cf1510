/*
 * A shared no-argument callback whose invocation does nothing.
 */
package zalvelix

object HomeContainerFragment2 : () -> Unit {
    override fun invoke() {
        // noop
    }
}
