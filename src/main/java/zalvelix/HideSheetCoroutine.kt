/*
 * Suspend callable that hides the modal bottom sheet, so callers must invoke it inside a
 * coroutine.
 */
package zalvelix

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class HideSheetCoroutine(private val sheetState: ModalBottomSheetState) { suspend operator fun invoke() = sheetState.hide() }
