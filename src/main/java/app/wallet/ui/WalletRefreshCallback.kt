/*
 * A result callback that asks the wallet view model to refresh only when the received result is
 * true.
 */
package app.wallet.ui

import com.drabetia.payments.ui.viewmodel.WalletViewModel

class WalletRefreshCallback(
    private val viewModel: WalletViewModel
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            viewModel.refreshWallet()
        }
    }
}
