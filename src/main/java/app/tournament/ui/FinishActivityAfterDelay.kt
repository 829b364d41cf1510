/*
 * Collapses the bottom sheet, suspending until the animation ends, and then finishes the activity,
 * so the screen closes only after the sheet is hidden.
 */
package app.tournament.ui

import android.app.Activity
import androidx.compose.material.BottomSheetScaffoldState

class FinishActivityAfterDelay(
    private val label: BottomSheetScaffoldState,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        label.bottomSheetState.collapse()
        activity.finish()
    }
}
