/*
 * Click callback for one state option that records the choice, updates the shown text, and closes
 * the dropdown.
 */
package app.editprofile.ui

import androidx.compose.runtime.MutableState
import app.account.State
import com.drabetia.profile.updateprofile.UpdateProfileViewModel

internal class SelectOptionAction(
    private val viewModel: UpdateProfileViewModel,
    private val option: State,
    private val selectedText: MutableState<String>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        viewModel.state = option.name
        // This call comes after the state is stored, so the enable check runs with the new value
        // in place.
        viewModel.checkForButtonEnable()
        selectedText.value = option.name
        expanded.value = false
    }
}
