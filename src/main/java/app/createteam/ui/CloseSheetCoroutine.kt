package app.createteam.ui

import androidx.compose.material.ModalBottomSheetState as j5_2

/**
 * Suspends until scaffoldState.c() returns, so it must run inside a coroutine.
 */
suspend fun closeSheet(scaffoldState: j5_2) {
    scaffoldState.hide()
}
