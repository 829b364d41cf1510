/*
 * Function object that, when invoked, passes its flag and true to setBooleanState.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import app.payments.inject.setFlag as setBooleanState

class EnableFlagAction2(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() = setBooleanState(flag, true)
}
