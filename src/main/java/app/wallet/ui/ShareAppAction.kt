/*
 * Builds a plain-text share message from localized strings and opens the system share chooser with
 * it. The bonus and promoCode values are inserted as format arguments, and the share URL sits on
 * its own line. Each call rebuilds the text from the activity's current resources.
 */
package app.wallet.ui

import android.app.Activity
import androidx.core.app.ShareCompat
import com.drabetia.prod.R

class ShareAppAction(
    val activity: Activity,
    val shareUrl: String,
    val bonus: String,
    val promoCode: String
) : () -> Unit {
    override fun invoke() {
        // The builder is given the activity's baseContext, while the strings and the package
        // manager come from the activity itself. The _win_money and _answer_more strings are
        // joined with no newline between them, so any separator must be part of those strings.
        val chooserIntent = ShareCompat.IntentBuilder(activity.baseContext)
            .setChooserTitle(activity.getString(R.string._share_better_app_title))
            .setType("text/plain")
            .setText(
                activity.getString(R.string._free_money) + "\n" +
                    activity.getString(R.string._extra_bonus, bonus) + "\n" +
                    activity.getString(R.string._down_btr_app) + "\n\n" +
                    shareUrl + "\n\n" +
                    activity.getString(R.string._win_money) +
                    activity.getString(R.string._answer_more) + "\n\n" +
                    activity.getString(R.string._use_code, promoCode)
            )
            .createChooserIntent()
        // Only open the chooser when some app can handle it
        if (chooserIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(chooserIntent)
        }
    }
}
