/*
 * Click callback that collapses a dropdown by setting its shared expanded state to false.
 */
package app.editprofile.ui

import androidx.compose.runtime.MutableState

internal class CloseDropdownAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        expanded.value = false
    }
}
