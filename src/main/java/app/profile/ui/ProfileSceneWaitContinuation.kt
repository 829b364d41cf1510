package app.profile.ui

import androidx.compose.material.BottomSheetScaffoldState as x0_2


/**
 * Suspending wrapper, so the call can only run inside a coroutine.
 */
suspend fun profileSceneWait(scaffoldState: x0_2) {
    scaffoldState.bottomSheetState.collapse()

}
