/*
 * Back-press callback for the wallet screen that finishes the wallet activity.
 */
package com.drabetia.payments.ui

class WalletCloseAction(private val activity: WalletActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
