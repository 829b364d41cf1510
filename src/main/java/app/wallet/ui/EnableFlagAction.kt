/*
 * Passes its wrapped state and true to the imported setFlag each time it is invoked.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import app.payments.inject.setFlag as setBooleanState

class EnableFlagAction(val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setBooleanState(state, true)
    }
}
