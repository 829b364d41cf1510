/*
 * Wires the wallet screen: API errors go to a dialog through WalletWithdrawHandler. The back-press
 * action is remembered per activity, while the error handler is rebuilt on each recomposition.
 */
package com.drabetia.payments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dialog.SingleActionDialogView
import app.wallet.ui.WalletScreen

@Composable
internal fun WalletContent(activity: WalletActivity, walletHost: SingleActionDialogView) {
    WalletScreen(
        onError = WalletWithdrawHandler(walletHost, activity),
        onBackPressed = remember(activity) { WalletCloseAction(activity) },
    )
}
