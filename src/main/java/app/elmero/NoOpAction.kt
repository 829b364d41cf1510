/*
 * Callback that does nothing, for slots that need an action.
 */
package app.elmero

object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
