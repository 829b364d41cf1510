/*
 * Content for the scaffold's floating action slot. It renders CategoryFab with a FabClickAction
 * holding the view model, the coroutine scope and the sheet state.
 */
package app.category.ui

import com.drabetia.category.ui.CategoryViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

class CategoryScreenContent(
    private val viewModel: CategoryViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // FabClickAction is not remembered, so a new one is created on every pass that is not
            // skipped.
            CategoryFab(null, FabClickAction(viewModel, scope, sheetState), composer, 0, 1)
        }
    }
}
