/*
 * Shared callback that does nothing when invoked, passed as a dismiss handler.
 */
package app.missions.ui2

internal object NoOpAction : () -> Unit {
    override fun invoke() { }
}
