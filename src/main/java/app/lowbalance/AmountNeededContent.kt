/*
 * Shows one padded text line with the balance shortfall: the amount put in minus the promotional,
 * top-up and winnings balances, formatted to two decimals.
 */
package app.lowbalance

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import androidx.compose.ui.text.font.FontWeight
import app.ui.widgets.AppText as Text
import app.ui.widgets.formatAmount as formatDecimals
import com.drabetia.uicomponents.lowbalance.LowBalanceViewModel
import com.drabetia.uicomponents.lowbalance.model.InsufficientBalanceError

@Composable
fun AmountNeededContent(viewModel: LowBalanceViewModel, error: InsufficientBalanceError) {
    val winnings = error.winnings.toDouble()
    val topUpAndWinnings = error.topUp.toDouble() + winnings
    // For example, with amountYouPutIn 100, promotional 10, topUp 20 and winnings 30, this gives
    // 100 - (10 + 50) = 40.
    val amountNeeded = error.amountYouPutIn.toDouble() - (error.promotional.toDouble() + topUpAndWinnings)
    Text(
        modifier = Modifier.padding(start = 16.dp).padding(vertical = 6.dp),
        text = "Amount needed to execute order " + amountNeeded.toString().formatDecimals(2),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        color = ColorTokens.amountNeededText
    )
}
