/*
 * Starts KYCDetailsActivity from the given activity each time this callback is invoked.
 */
package app.wallet.ui

import android.app.Activity
import android.content.Intent
import com.drabetia.payments.ui.KYCDetailsActivity

class OpenKycAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, KYCDetailsActivity::class.java))
    }
}
