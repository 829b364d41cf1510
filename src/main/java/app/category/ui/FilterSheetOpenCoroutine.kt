/*
 * Shows the given modal bottom sheet and suspends until show() returns; FilterButtonClickAction
 * runs it from a launched coroutine.
 */
package app.category.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class FilterSheetOpenCoroutine(
    private val sheetState: ModalBottomSheetState
) {

    suspend fun invokeSuspend() {
        sheetState.show()
    }
}
