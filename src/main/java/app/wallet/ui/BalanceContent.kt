/*
 * Shows one full-width, 12dp-padded row with a balance icon, a gray label and the wallet total
 * pinned to the right edge. The total comes from the response's totalBalance string: it is parsed
 * by AmountUtils.parseAmount and then formatted by ViewUtils.formatNumber before display.
 */
package app.wallet.ui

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
import app.ui.widgets.AppText
import com.drabetia.prod.R
import app.text.ViewUtils
import app.account.WalletsResponse
import app.theme.ColorTokens
import util.AmountUtils

@Composable
fun BalanceContent(balance: WalletsResponse) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(12.dp)
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the label and amount.
        Image(
            painter = painterResource(id = R.drawable.ic_balance),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        ViewUtils.AppText(
            text = stringResource(id = R.string._your_balance),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 10.dp),
            color = Color.Gray,
            fontSize = 16.sp
        )
        // The weighted spacer takes all width left over after the icon, label and amount are
        // measured, which pushes the amount to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // A null totalBalance falls back to the string "0.0", so the row still parses and shows a
        // zero amount. The parsed value is passed to formatNumber together with 2.
        ViewUtils.AppText(
            text = ViewUtils.formatNumber(AmountUtils.parseAmount(balance.totalBalance ?: "0.0"), 2),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = ColorTokens.balanceAmount,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
