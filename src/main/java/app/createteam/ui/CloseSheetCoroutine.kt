/*
 * Suspends until the bottom sheet finishes hiding; call it from a coroutine.
 */
package app.createteam.ui

import androidx.compose.material.ModalBottomSheetState

suspend fun closeSheet(scaffoldState: ModalBottomSheetState) {
    scaffoldState.hide()
}
