/*
 * Keeps the view model's selectedEvents in step with a filter chip: a checked item adds its text,
 * guarded by contains so a title never appears twice, and an unchecked item removes it.
 */
package app.category.ui

import com.drabetia.category.ui.CategoryViewModel
import app.ui.widgets.ItemState

internal class FilterToggleHandler(
    private val viewModel: CategoryViewModel
) : (ItemState) -> Unit {

    override fun invoke(item: ItemState) {
        val title = item.text
        if (item.isChecked()) {
            // Add the filter if not already present
            if (!viewModel.selectedEvents.contains(title)) {
                viewModel.selectedEvents.add(title)
            }
        } else {
            // Remove the filter
            viewModel.selectedEvents.remove(title)
        }
    }
}
