/*
 * A no-argument callback that finishes the Activity given at construction.
 */
package app.profile.ui

import android.app.Activity

class FinishActivityAction(val activity: Activity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
