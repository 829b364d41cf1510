/*
 * A Function0 with an empty invoke body; calling it has no effect.
 */
package app.createteam.ui

internal object EmptyAction : Function0<Unit> {
    public override operator fun invoke() {
    }
}
