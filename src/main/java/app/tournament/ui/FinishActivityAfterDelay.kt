package app.tournament.ui

import android.app.Activity
import androidx.compose.material.BottomSheetScaffoldState as x0_2

class FinishActivityAfterDelay(
    private val label: x0_2,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        // If label.b.a() throws, finish is never reached and the activity stays open.
        label.bottomSheetState.collapse()
        activity.finish()
    }
}
