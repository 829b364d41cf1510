/*
 * Wraps sheetState.show() as a suspend block for launch, which suspends while the sheet animates
 * open.
 */
package app.category.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal fun ShowSheetCoroutine(
    sheetState: ModalBottomSheetState
): suspend CoroutineScope.() -> Unit = {
    sheetState.show()
}
