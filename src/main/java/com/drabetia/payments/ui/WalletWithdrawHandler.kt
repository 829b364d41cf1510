/*
 * Turns an API error from the wallet screen into a single-action dialog with the error's title and
 * user message. Dismissing that dialog finishes the wallet activity.
 */
package com.drabetia.payments.ui

import app.dialog.SingleActionDialogView
import app.error.ApiException2

class WalletWithdrawHandler(
    private val walletHost: SingleActionDialogView,
    private val activity: WalletActivity
) : (ApiException2) -> Unit {
    override fun invoke(apiException: ApiException2) {
        walletHost.show(
            title = apiException.title,
            description = apiException.userMessage,
            onCardDismissed = WalletFinishAction(activity)
        )
    }
}
