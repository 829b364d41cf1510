/*
 * Displays the view model's infoText as bold 14sp text in the wallet text color. The text is read
 * from viewModel each time this composable runs.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import app.text.ViewUtils
import app.theme.ColorTokens

@Composable
fun WalletBalanceContent(viewModel: WalletViewModel) {
    AppText(
        text = viewModel.infoText,
        color = ColorTokens.walletText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}
