/*
 * Callback that asks the wallet view model to refresh only when given true; false is ignored.
 */
package app.wallet.ui

import com.drabetia.payments.ui.viewmodel.WalletViewModel

class WalletBooleanCallback(
    private val viewModel: WalletViewModel
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        if (p1)
            viewModel.refreshWallet()
    }
}
