/*
 * A no-argument action that starts RecentTransactionActivity from the given activity, with no
 * extras, every time it is invoked.
 */
package app.wallet.ui

import android.app.Activity
import android.content.Intent
import com.drabetia.payments.ui.RecentTransactionActivity

class OpenRecentTransactionsAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        Intent(activity, RecentTransactionActivity::class.java).apply {
            activity.startActivity(this)
        }
    }
}
