/*
 * Adapter that lets a MutableState<Boolean> serve as a (Boolean) -> Unit callback.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState

class SetStateValue(private val flag: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { flag.value = value }
}
