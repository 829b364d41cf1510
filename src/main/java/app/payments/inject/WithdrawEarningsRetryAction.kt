/*
 * Makes the same finishWithResult call with result true as WithdrawEarningsReloadAction.
 */
package app.payments.inject

import com.drabetia.payments.ui.WithdrawEarningsActivity

fun WithdrawEarningsActivity.WithdrawEarningsRetryAction() {
    WithdrawEarningsActivity.finishWithResult(this, result = true)
}
