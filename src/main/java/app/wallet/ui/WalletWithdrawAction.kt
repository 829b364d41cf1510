/*
 * Acts on a tap by either fetching data or opening the refer-and-earn flow, depending on the view
 * model's current referralAmount value.
 */
package app.wallet.ui

import android.app.Activity
import com.drabetia.payments.ui.viewmodel.WalletViewModel

class WalletWithdrawAction(
    private val viewModel: WalletViewModel,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        val referralCode = viewModel.referralAmount
        // When referralAmount is empty, it calls fetchReferralCode(true, false) and does not
        // navigate. Otherwise it passes that value to openReferAndEarn.
        if (referralCode == "") {
            viewModel.fetchReferralCode(true, false)
        } else {
            openReferAndEarn(activity, viewModel, referralCode)
        }
    }
}
