/*
 * Click callback that writes the shared expanded state back with its own current value.
 */
package app.editprofile.ui

import androidx.compose.runtime.MutableState

internal class DismissDropdownAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        expanded.value = expanded.value
    }
}
