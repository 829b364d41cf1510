/*
 * Suspending function object that shows the given modal bottom sheet; it must run inside a
 * coroutine.
 */
package app.createteam.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private class OpenSheetEffect(private val sheetState: ModalBottomSheetState) {
    suspend operator fun invoke() = sheetState.show()
}
