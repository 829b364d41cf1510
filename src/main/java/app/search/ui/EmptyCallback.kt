/*
 * A zero-argument callback that does nothing when invoked.
 */
package app.search.ui

private object EmptyCallback : Function0<Unit> {
    override fun invoke() {}
}
