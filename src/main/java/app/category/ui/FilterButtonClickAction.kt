/*
 * Click handler for the filter button: it first records a FilterButtonClicked analytics event,
 * then launches a coroutine that opens the bottom sheet through FilterSheetOpenCoroutine.
 */
package app.category.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.drabetia.category.ui.CategoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class FilterButtonClickAction(
    private val viewModel: CategoryViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        // Track the click
        viewModel.trackCategoryAnalytics(CategoryEvent.FilterButtonClicked, false)

        // Open the filter sheet
        coroutineScope.launch {
            // Opening runs asynchronously, so invoke returns before the sheet is shown.
            FilterSheetOpenCoroutine(sheetState).invokeSuspend()
        }
    }
}
