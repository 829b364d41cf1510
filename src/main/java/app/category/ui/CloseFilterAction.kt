/*
 * Returns a dismiss callback that hides the filter and clears view-model events before calling
 * onDismiss.
 */
package app.category.ui

import com.drabetia.category.ui.CategoryViewModel

internal fun CloseFilterAction(
    viewModel: CategoryViewModel,
    onDismiss: () -> Unit
) = {
    viewModel.setFilterVisible(false)
    viewModel.clearEvents()
    onDismiss()
}
