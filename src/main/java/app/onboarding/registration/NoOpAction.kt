/*
 * Shared do-nothing callback for places that require a () -> Unit.
 */
package app.onboarding.registration

object NoOpAction : () -> Unit {

    override fun invoke() {
        /* Do nothing */
    }
}
