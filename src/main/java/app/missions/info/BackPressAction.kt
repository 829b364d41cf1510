/*
 * Runs the activity's back-press handling when invoked as a callback.
 */
package app.missions.info

import android.app.Activity

class BackPressAction(
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }
}
