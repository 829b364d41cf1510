/*
 * Callback that writes each string it receives into the given MutableState.
 */
package app.profile.ui

import androidx.compose.runtime.MutableState


class StringStateSetter(val stateValue: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        stateValue.value = it
    }
}
