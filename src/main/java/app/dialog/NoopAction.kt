/*
 * A single shared no-argument function whose invocation does nothing.
 */
package app.dialog

object NoopAction : () -> Unit {
    override fun invoke() {
    }
}
