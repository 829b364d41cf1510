/*
 * Handles picking a poll sort option: stores the item's text as the view model's pollSortKey,
 * unchecks the previously selected item and records the new one in selectedState.
 */
package app.category.ui

import androidx.compose.runtime.MutableState
import com.drabetia.category.ui.CategoryViewModel
import app.ui.widgets.ItemState

internal class SortTypeSelectHandler(
    private val viewModel: CategoryViewModel,
    private val selectedState: MutableState<ItemState>
) : (ItemState) -> Unit {

    override fun invoke(item: ItemState) {
        // Store the chosen sort type and remember the selected item
        viewModel.pollSortKey = item.text
        selectedState.value.setChecked(false)
        selectedState.value = item
    }
}
