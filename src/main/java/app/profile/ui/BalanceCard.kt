/*
 * Shows one full-width row with a balance icon, a localized label and the wallet's total balance
 * pushed to the far end. The total is converted to a Double string, then passed through toAmount
 * and formatNumber before it is drawn in the brand color.
 */
package app.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.WalletsResponse
import com.drabetia.prod.R
import app.ui.widgets.formatAmount as toAmount
import app.theme.ColorTokens.primary as BrandColor
import app.ui.widgets.AppText as Text
import app.text.formatNumber

@Composable
fun WalletBalance(balance: WalletsResponse) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(12.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_balance),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Text(
            text = stringResource(R.string._your_balance),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 10.dp),
            color = Color.White,
            fontSize = 16.sp
        )
        // The weighted spacer takes all leftover width, so the amount sits against the row's end
        // padding whatever the label's length.
        Spacer(modifier = Modifier.weight(1f))
        // A null totalBalance falls back to "0.0", the same string a zero value would give, so the
        // formatters always get a number-shaped string; for example 12 becomes "12.0" before
        // formatting.
        val totalBalance = balance.totalBalance?.toDouble()?.toString() ?: "0.0"
        Text(
            text = formatNumber(toAmount(totalBalance)),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = BrandColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
