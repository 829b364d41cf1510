/*
 * Suspends while the given scaffold's bottom sheet animates to collapsed.
 */
package app.profile.ui

import androidx.compose.material.BottomSheetScaffoldState


suspend fun profileSceneWait(scaffoldState: BottomSheetScaffoldState) {
    scaffoldState.bottomSheetState.collapse()

}
