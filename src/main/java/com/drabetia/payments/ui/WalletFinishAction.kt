/*
 * Runs when the wallet error dialog is dismissed and finishes the wallet activity.
 */
package com.drabetia.payments.ui

class WalletFinishAction(private val activity: WalletActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
