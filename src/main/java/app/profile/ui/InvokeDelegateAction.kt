/*
 * Wraps another no-argument callback and forwards each call to it unchanged.
 */
package app.profile.ui

class InvokeDelegateAction(val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
