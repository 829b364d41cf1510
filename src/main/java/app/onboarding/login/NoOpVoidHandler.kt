/*
 * Callback that accepts a nullable Void result and ignores it.
 */
package app.onboarding.login

object NoOpVoidHandler : Function1<Void?, Unit> {
    override fun invoke(value: Void?) {
    }
}
