/*
 * Builds the dropdown's menu rows, one DropdownMenuItem per entry in the IndianStates list, in
 * list order. Each row shows DropdownItemContent for its option. A click runs SelectOptionAction,
 * which shares the view model, the selected text and the expanded state with the rest of the
 * dropdown.
 */
package app.editprofile.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.account.IndianStates
import com.drabetia.profile.updateprofile.UpdateProfileViewModel

internal class DropdownOptions(
    private val options: IndianStates,
    private val viewModel: UpdateProfileViewModel,
    private val selectedText: MutableState<String>,
    private val expanded: MutableState<Boolean>,
) {

    /**
     * This is a ColumnScope extension, so it can only be called inside column content, such as a
     * dropdown menu's item lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // A new SelectOptionAction is built per option on every recomposition, and an empty states
        // list gives an empty menu.
        options.states.forEach { option ->
            DropdownMenuItem(
                onClick = SelectOptionAction(
                    viewModel = viewModel,
                    option = option,
                    selectedText = selectedText,
                    expanded = expanded,
                ),
                modifier = Modifier.fillMaxWidth(1f),
            ) {
                DropdownItemContent(option)()
            }
        }
    }
}
