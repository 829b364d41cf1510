/*
 * Composable content that shows FilterButton, with a click action built from the view model,
 * coroutine scope and sheet state.
 */
package app.category.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import com.drabetia.category.ui.CategoryViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class FilterButtonBar(
    private val viewModel: CategoryViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless composition may skip and the changed bits report no change; when it
        // is skipped, skipToGroupEnd keeps the earlier output.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // A new click action is created on every run rather than remembered.
            val click = FilterButtonClickAction(viewModel, coroutineScope, sheetState)
            FilterButton(
                modifier = null,
                onClick = click,
                composer = composer,
                changed = 0x0,
                changed2 = 0x1
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
