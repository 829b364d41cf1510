/*
 * Acts as a Boolean callback that calls refreshWallet on the view model only when it receives
 * true; false does nothing.
 */
package app.wallet.ui

import com.drabetia.payments.ui.viewmodel.WalletViewModel

class WalletRefreshListener(private val viewModel: WalletViewModel) : (Boolean) -> Unit {
    override fun invoke(shouldRefresh: Boolean) {
        if (shouldRefresh)
            viewModel.refreshWallet()
    }
}
