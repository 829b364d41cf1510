/*
 * Callback that finishes the held activity on invoke and does nothing else.
 */
package app.createteam.ui

import android.app.Activity

class FinishActivityAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
