/*
 * Callable with no arguments that starts a coroutine in coroutineScope and runs
 * CategoryLoadAltCoroutine on the given sheet state; invoking it returns at once without waiting
 * for that work.
 */
package app.category.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class CategoryLoadEffect(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            CategoryLoadAltCoroutine(sheetState)()
        }
    }
}
