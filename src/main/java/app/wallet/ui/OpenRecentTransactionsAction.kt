package app.wallet.ui

import android.app.Activity
import android.content.Intent

class OpenRecentTransactionsAction(private val activity: Activity) : () -> Unit {
    /**
     * Starts RecentTransactionActivity with no extras and expects no result.
     */
    override fun invoke() {
        // By name: RecentTransactionActivity is still out of the build
        Intent().setClassName(activity, "com.drabetia.payments.ui.RecentTransactionActivity").apply {
            activity.startActivity(this)
        }
    }
}
