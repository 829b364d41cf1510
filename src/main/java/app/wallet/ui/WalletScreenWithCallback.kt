/*
 * Forwards the view model and back callback unchanged to WalletScreen, adding no layout or state
 * of its own.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import com.drabetia.payments.ui.viewmodel.WalletViewModel

@Composable
fun WalletScreenWithCallback(
    walletViewModel: WalletViewModel,
    onBack: () -> Unit
){
    WalletScreen(
        walletViewModel = walletViewModel,
        onBack = onBack
    )
}
