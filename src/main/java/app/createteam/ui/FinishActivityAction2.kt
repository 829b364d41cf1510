/*
 * Finishes the held activity on invoke; CreateTeamStateContent hands it to ErrorScreen.
 */
package app.createteam.ui

import android.app.Activity

internal class FinishActivityAction2(private val activity: Activity) : Function0<Unit> {
    public override operator fun invoke() {
        activity.finish()
    }
}
