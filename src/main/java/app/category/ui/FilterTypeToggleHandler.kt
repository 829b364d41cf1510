package app.category.ui

import com.drabetia.category.ui.CategoryViewModel
import app.ui.widgets.ItemState

internal class FilterTypeToggleHandler(
    private val viewModel: CategoryViewModel
) : (ItemState) -> Unit {

    /**
     * Same rule as the event filter, but applied to pollsResultState. The contains check stops
     * duplicate titles.
     */
    override fun invoke(item: ItemState) {
        val title = item.getText()
        if (item.isChecked()) {
            // Add the filter if not already present
            if (!viewModel.pollsResultState.contains(title)) {
                viewModel.pollsResultState.add(title)
            }
        } else {
            // Remove the filter
            viewModel.pollsResultState.remove(title)
        }
    }
}
