package com.drabetia.betterhome.ui

import app.ui.widgets.ItemState

/**
 * A home filter switch: a checked item's title joins searchHistory (once), an unchecked one leaves
 * it.
 */
class FilterToggleHandler(
    private val viewModel: HomeActivityBetterViewModel
) : (ItemState) -> Unit {
    override fun invoke(item: ItemState) {
        val title = item.text
        if (item.isChecked()) {
            if (!viewModel.searchHistory.contains(title)) {
                viewModel.searchHistory.add(title)
            }
        } else {
            viewModel.searchHistory.remove(title)
        }
    }
}
