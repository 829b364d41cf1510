/*
 * Shows a three-row money summary built from two numeric strings: the invested amount, the profit
 * or loss, and their sum. Each row puts a label at the start and a value at the end. Values go
 * through formatDecimals with 2 decimals. A divider closes the block.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.ui.widgets.AppText
import app.ui.widgets.formatAmount as formatDecimals
import app.text.formatNumber as normalizeAmount
import app.theme.ColorTokens.negativeAmount as LossColor
import app.theme.ColorTokens.positiveAmount as ProfitColor
import app.theme.ColorTokens.textColor as TextColor

@Composable
private fun InvestmentSummaryContent(
    invested: String,
    returns: String
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)) {
            AppText(
                text = stringResource(id = R.string._invested_amount),
                color = TextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // Takes all free width in the row, so the value is pushed to the far end.
            Spacer(modifier = Modifier.weight(1f))
            // The invested value goes through normalizeAmount first. The net row below skips that
            // step and adds the raw strings.
            AppText(
                text = formatDecimals(normalizeAmount(invested), 2),
                color = TextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)) {
            // The sign is read from the text rather than the number, so "-0" also reads as Loss.
            AppText(
                text = if (returns.contains("-")) "Loss" else "Profit",
                color = TextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.weight(1f))
            // Every "-" is stripped, so the value shows as a magnitude. The label and the colour
            // carry the sign: for returns "-25.5" this row shows 25.5 in LossColor.
            AppText(
                text = formatDecimals(returns.replace("-", ""), 2),
                color = if (returns.contains("-")) LossColor else ProfitColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)) {
            AppText(
                text = stringResource(id = R.string._net_amount),
                color = TextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.weight(1f))
            // Sums the parsed values and keeps the sign. For example, invested "100" and returns
            // "-25.5" give 74.5, which is then formatted with 2 decimals.
            AppText(
                text = formatDecimals((invested.toDouble() + returns.toDouble()).toString(), 2),
                color = TextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
        )
    }
}
