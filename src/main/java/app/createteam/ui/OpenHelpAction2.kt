/*
 * Starts Tube11HelpActivity through an explicit Intent built from the held activity, creating a
 * new Intent on each invoke.
 */
package app.createteam.ui

import android.app.Activity
import android.content.Intent
import com.drabetia.tube11.howtoplay.Tube11HelpActivity

internal class OpenHelpAction2(private val activity: Activity) : Function0<Unit> {
    public override operator fun invoke() {
        activity.startActivity(Intent(activity, Tube11HelpActivity::class.java))
    }
}
