/*
 * Callback that starts Tube11HelpActivity from the held activity with an explicit intent and
 * leaves the current activity running.
 */
package app.createteam.ui

import android.app.Activity
import android.content.Intent
import com.drabetia.tube11.howtoplay.Tube11HelpActivity

class OpenHelpAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, Tube11HelpActivity::class.java))
    }
}
