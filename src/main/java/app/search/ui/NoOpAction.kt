/*
 * A shared singleton callback that does nothing when invoked.
 */
package app.search.ui

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
