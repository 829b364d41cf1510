/*
 * Draws a full-height, tappable block with a bold balance-history title over a smaller subtitle,
 * both in the secondary text colour and centred vertically. A tap runs OpenHistoryAction, built
 * from the activity and wallet view model, which this composable only forwards without reading.
 */
package app.wallet.ui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import com.drabetia.prod.R
import app.theme.ColorTokens.textSecondary as HistoryTextColor
import app.ui.widgets.AppText

/**
 * Modifier order matters: clip comes before clickable so the press ripple keeps the 4 dp rounded
 * corners, and padding follows clickable so the 16 dp side margins are part of the touch area.
 */
@Composable
fun TransactionHistoryContent(
    activity: Activity,
    walletViewModel: WalletViewModel
) {
    // -------------------------------
    // CLICKABLE CONTAINER
    // -------------------------------
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = OpenHistoryAction(activity, walletViewModel))
            .padding(horizontal = 16.dp)
    ) {

        // Centers the texts vertically
        Spacer(modifier = Modifier.weight(1f, true))

        // -------------------------------
        // TITLE: "Balance History"
        // -------------------------------
        AppText(
            text = stringResource(R.string._balance_history),
            color = HistoryTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        // Subtitle
        AppText(
            text = stringResource(R.string._trans_history),
            color = HistoryTextColor,
            fontSize = 12.sp
        )

        // It has the same weight as the top spacer, so leftover height splits evenly above and
        // below the texts; without it the texts would sit at the bottom.
        Spacer(modifier = Modifier.weight(1f, true))
    }
}
