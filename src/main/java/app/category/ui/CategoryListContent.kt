/*
 * Scaffold body content that turns the scaffold's padding into a modifier. It renders
 * CategoryContent with the view model, the sheet state, the coroutine scope and a remembered
 * Boolean back callback.
 */
package app.category.ui

import com.drabetia.category.ui.CategoryViewModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

class CategoryListContent(
    private val viewModel: CategoryViewModel,
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val onBack: (Boolean) -> Unit,
    flags: Int,
) : Lambda<Unit>(3), (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // If the caller has not already reported whether padding changed, the composer is asked,
        // and the answer is merged into the flags before the skip check.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(padding)
            // Remembers the adapter as long as the callback stays the same
            composer.startReplaceableGroup(1157296644)
            val callbackChanged = composer.changed(onBack)
            var adapter: Any? = composer.rememberedValue()
            if (callbackChanged || adapter === Composer.Empty) {
                adapter = BooleanCallbackAdapter(onBack)
                composer.updateRememberedValue(adapter)
            }
            composer.endReplaceableGroup()
            // The remembered adapter is passed, so CategoryContent gets the same function object
            // on each pass until onBack itself changes.
            CategoryContent(modifier, viewModel, sheetState, scope, adapter as (Boolean) -> Unit, composer, 4672, 0)
        }
    }
}
