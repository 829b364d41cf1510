/*
 * Builds the filter button's click handler, which logs FilterButtonClicked to analytics and then
 * launches ShowSheetCoroutine in scope. The trailing Unit makes the lambda return Unit rather than
 * the Job from launch.
 */
package app.category.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.drabetia.category.ui.CategoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal fun FilterButtonAction(
    viewModel: CategoryViewModel,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) = {
    viewModel.trackCategoryAnalytics(CategoryEvent.FilterButtonClicked, true)
    scope.launch(block = ShowSheetCoroutine(sheetState))
    Unit
}
