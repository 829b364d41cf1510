/*
 * Forwards the view model and modifier unchanged to WalletContent, adding no layout or state.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drabetia.payments.ui.viewmodel.WalletViewModel

@Composable
fun WalletScreenContent2(viewModel: WalletViewModel, modifier: Modifier)
{ WalletContent(viewModel, modifier) }
