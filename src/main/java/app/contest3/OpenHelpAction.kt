/*
 * Starts Tube11HelpActivity from the given activity with an explicit intent, as a no-argument
 * callback.
 */
package app.contest3

import android.app.Activity
import android.content.Intent

import com.drabetia.tube11.howtoplay.Tube11HelpActivity

// Opens the help screen.
class OpenHelpAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, Tube11HelpActivity::class.java)
        activity.startActivity(intent)
    }
}
