package app.profile.ui

import androidx.compose.runtime.MutableState as y0_2


/**
 * Callback that overwrites stateValue with every string it receives.
 */
class StringStateSetter(val stateValue: y0_2<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        stateValue.value = it
    }
}
