package app.tournament.ui

import android.app.Activity
import n0.x0_2

class FinishActivityAfterDelay(
    private val label: x0_2,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        // If label.b.a() throws, finish is never reached and the activity stays open.
        label.b.a()
        activity.finish()
    }
}
