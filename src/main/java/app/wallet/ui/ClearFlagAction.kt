/*
 * A callable action that passes the held Boolean state and false to setFlag each time it runs.
 */
package app.wallet.ui

import app.payments.inject.setFlag as setBooleanState
class ClearFlagAction(private val flagState: androidx.compose.runtime.MutableState<Boolean>) :
    Function0<Unit> {
    override operator fun invoke() {
        setBooleanState(flagState, false)
    }
}
