/*
 * Returns the bottom sheet's column content, a FilterSheet bound to the view model. Closing runs
 * CloseSheetAction with scope and applying runs ApplySheetAction with the separate sheetScope, and
 * both act on the same sheetState.
 */
package app.category.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.drabetia.category.ui.CategoryViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal fun CategorySheetContent(
    viewModel: CategoryViewModel,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    sheetScope: CoroutineScope,
): @Composable ColumnScope.() -> Unit = {
    FilterSheet(
        viewModel = viewModel,
        onClose = CloseSheetAction(scope, sheetState),
        onApply = ApplySheetAction(sheetScope, sheetState)
    )
}
