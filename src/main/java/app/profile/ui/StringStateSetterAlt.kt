package app.profile.ui

import androidx.compose.runtime.MutableState as y0_2


/**
 * Same behaviour as StringStateSetter: each string replaces stateValue.
 */
class StringStateSetterAlt(val stateValue: y0_2<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        stateValue.value = it
    }
}
