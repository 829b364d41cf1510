/*
 * Acts as a no-argument callback that turns the view model's referral amount into its info text,
 * or updates view model state instead when no amount is present.
 */
package app.wallet.ui

import android.app.Activity
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import com.drabetia.prod.R

class PromotionalSubtitleAction(
    private val viewModel: WalletViewModel,
    private val activity: Activity,
    private val onComplete: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        val amount: String = viewModel.referralAmount
        // On an empty amount, infoText is left unchanged and onComplete is never called.
        if (amount == "") {
            viewModel.updateState(false, true)
        } else {
            viewModel.infoText = activity.getString(R.string._promotional_amount_subtitle, amount)
            onComplete.invoke()
        }
    }
}
