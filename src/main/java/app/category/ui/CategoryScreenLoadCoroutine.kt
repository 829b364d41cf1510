/*
 * Hides the given modal bottom sheet and suspends until hide() returns, so callers must run it
 * inside a coroutine.
 */
package app.category.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class CategoryScreenLoadCoroutine(
    private val sheetState: ModalBottomSheetState
) {
    suspend fun invokeSuspend() {
        sheetState.hide()
    }
}
