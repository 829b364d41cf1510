/*
 * Content for the modal bottom sheet's column that shows CategoryFilterSheet for the view model.
 * Confirming runs FilterSheetConfirmAction with scope and sheetState. Dismissing runs
 * CategoryLoadEffect, which launches its work on fetchScope rather than on scope.
 */
package app.category.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.drabetia.category.ui.CategoryViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer

@OptIn(ExperimentalMaterialApi::class)
internal class ModalSheetContent(
    private val viewModel: CategoryViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val fetchScope: CoroutineScope
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(content: ColumnScope, composer: Composer, changed: Int) {
        // The sheet content is skipped only when composition may skip and the changed bits report
        // no change.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            CategoryFilterSheet(
                viewModel = viewModel,
                onConfirm = FilterSheetConfirmAction(scope, sheetState),
                onDismiss = CategoryLoadEffect(fetchScope, sheetState),
                composer = composer,
                changed = 0x8
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
