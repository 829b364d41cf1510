package app.category.ui

import com.drabetia.category.ui.CategoryViewModel
import app.ui.widgets.ItemState

internal class FilterTypeToggleHandler(
    private val viewModel: CategoryViewModel
) : (ItemState) -> Unit {

    /**
     * Same rule as the event filter, but applied to selectedPolls. The contains check stops
     * duplicate titles.
     */
    override fun invoke(item: ItemState) {
        val title = item.text
        if (item.isChecked()) {
            // Add the filter if not already present
            if (!viewModel.selectedPolls.contains(title)) {
                viewModel.selectedPolls.add(title)
            }
        } else {
            // Remove the filter
            viewModel.selectedPolls.remove(title)
        }
    }
}
