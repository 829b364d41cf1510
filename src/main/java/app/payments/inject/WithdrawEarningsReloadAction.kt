/*
 * Passes this activity and result true to WithdrawEarningsActivity.finishWithResult.
 */
package app.payments.inject

import com.drabetia.payments.ui.WithdrawEarningsActivity

fun WithdrawEarningsActivity.WithdrawEarningsReloadAction() {
    WithdrawEarningsActivity.finishWithResult(this, result = true)
}
