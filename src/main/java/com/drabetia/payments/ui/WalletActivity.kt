/*
 * Hosts the wallet screen in Compose. It creates a dialog host that WalletContent uses to show API
 * errors.
 */
package com.drabetia.payments.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.SingleActionDialogView
import app.payments.inject.WalletHiltBase
import app.theme.AppTheme

@AndroidEntryPoint
class WalletActivity : WalletHiltBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created outside setContent, so recomposition reuses this one host instead of making a
        // new one.
        val walletHost = SingleActionDialogView(this)
        setContent {
            AppTheme.ThemedContent {
                WalletContent(this, walletHost)
            }
        }
    }
}
