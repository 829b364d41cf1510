/*
 * A no-argument callback that does nothing, shared through one stateless instance.
 */
package app.profile.ui

class NoOpAction : Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val instance = NoOpAction()
    }
}
