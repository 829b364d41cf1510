/*
 * Writes each received string into the MutableState it was built with.
 */
package app.profile.ui

import androidx.compose.runtime.MutableState


class StringStateSetterAlt(val stateValue: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        stateValue.value = it
    }
}
