/*
 * Function object with no arguments that, on each call, passes visibleState and true to the
 * imported setFlag helper.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import app.payments.inject.setFlag as setBooleanState

class SetVisibleAction(
    val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setBooleanState(visibleState, true)
    }
}
