/*
 * Acts as a Boolean callback that asks the wallet view model to refresh only when it receives
 * true.
 */
package app.wallet.ui

import com.drabetia.payments.ui.viewmodel.WalletViewModel

class WalletRefreshCallback2(private val viewModel: WalletViewModel) : (Boolean) -> Unit {
    override fun invoke(shouldRefresh: Boolean) {
        if (shouldRefresh)
            viewModel.refreshWallet()
    }
}
