/*
 * Starts Tube11HelpActivity from the wrapped activity when invoked, without finishing the wrapped
 * activity.
 */
package app.elmero

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.drabetia.tube11.howtoplay.Tube11HelpActivity

class OpenHelpAction(
    private val activity: AppCompatActivity
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, Tube11HelpActivity::class.java)
        activity.startActivity(intent)
    }
}
