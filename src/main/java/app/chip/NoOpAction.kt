/*
 * A shared function object that does nothing; TimeRange uses it as the default gesture callback.
 */
package app.chip

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
