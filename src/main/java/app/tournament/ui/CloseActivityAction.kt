/*
 * Click action that closes the activity. It passes 100 to finishAndSetResult while visibleState is
 * true and calls plain finish otherwise, reading the state at click time.
 */
package app.tournament.ui

import android.app.Activity

class CloseActivityAction(
    private val visibleState: androidx.compose.runtime.MutableState<Boolean>,
    private val activity: Activity,
) : () -> Unit {

    override fun invoke() {
        if (visibleState.value) {
            activity.finishAndSetResult(
                100,
            )
        } else {
            activity.finish()
        }
    }
}
