/*
 * Wraps a lambda as a callable object that simply runs it.
 */
package app.payments.inject

class CallbackAction(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
