/*
 * A no-argument callback that does nothing, shared through the NO_OP instance.
 */
package app.categories

class NoOpCallback : () -> Unit {

    override fun invoke() {
    }

    companion object {
        val NO_OP = NoOpCallback()
    }
}
