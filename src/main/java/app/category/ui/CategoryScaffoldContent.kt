/*
 * Builds a Material Scaffold with a fixed top bar, a floating action button from
 * CategoryScreenContent and a body from CategoryListContent.
 */
package app.category.ui

import com.drabetia.category.ui.CategoryViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

class CategoryScaffoldContent(
    private val viewModel: CategoryViewModel,
    private val fabScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val contentScope: CoroutineScope,
    private val onBack: (Boolean) -> Unit,
    private val flags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The scaffold state is remembered across recompositions, so the same state object is
            // reused on each pass.
            val scaffoldState = rememberScaffoldState(composer)
            // fabScope goes to the floating button's action and contentScope goes to the body, so
            // each piece launches work in its own scope. flags is handed to CategoryListContent
            // unchanged.
            Scaffold(null, scaffoldState, CategoryComposableSingletons.topBarContent, null, null,
                    composableLambda(composer, 417369833, CategoryScreenContent(viewModel, fabScope, sheetState)),
                    0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    composableLambda(composer, 109888607, CategoryListContent(viewModel, sheetState, contentScope, onBack, flags)),
                    composer, 196992, 12582912, 131033)
        }
    }
}
