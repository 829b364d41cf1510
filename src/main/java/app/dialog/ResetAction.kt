/*
 * Singleton no-argument function; calling it has no effect at all.
 */
package app.dialog

object ResetAction : () -> Unit {
    override fun invoke() {
    }
}
