/*
 * Draws one row: a 32 dp top-up icon, then a column with the balance in a larger font above a
 * smaller "Deposit" label that carries an inline info symbol, then a right-pointing arrow pushed
 * to the far end. Both texts are cut to one line with an ellipsis, and the caller supplies the
 * inline symbol through infoSymbols.
 */
package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.theme.ColorTokens.balanceAmount as BalanceTextColor
import app.theme.ColorTokens.textSecondary as DepositTextColor
import app.ui.widgets.AppText as AppAnnotatedText
import app.ui.widgets.AppText

/**
 * infoSymbols needs the key "info", the id placed in the label below, because entries under other
 * keys have no placeholder in this text to fill.
 */
@Composable
fun WalletBalanceContent2(
    balance: String,
    infoSymbols: Map<String, InlineTextContent>
) {
    Row(
        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // ----------------------------
        // TOP-UP ICON
        // ----------------------------
        Image(
            painter = painterResource(id = R.drawable.ic_topoup),
            contentDescription = null,
            modifier = Modifier.size(32.dp).align(Alignment.CenterVertically)
        )

        // ----------------------------
        // BALANCE TITLE + DESCRIPTION
        // ----------------------------
        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // The balance string is shown exactly as given, with no formatting, and a long value
            // ends in an ellipsis instead of wrapping.
            AppText(
                text = balance,
                modifier = Modifier.wrapContentSize(),
                color = BalanceTextColor,
                fontSize = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Because the placeholder is appended last, the symbol follows "Deposit" directly,
            // with no space between them.
            val infoIcon = buildAnnotatedString {
                append("Deposit")

                // “info” placeholder inserted here
                appendInlineContent("info")
            }

            // AppAnnotatedText is an alias of AppText, here taking the AnnotatedString, and
            // inlineContent supplies what fills its placeholder.
            AppAnnotatedText(
                text = infoIcon,
                modifier = Modifier.wrapContentSize(),
                color = DepositTextColor,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                inlineContent = infoSymbols
            )
        }

        // Pushes the arrow to the end of the row
        Spacer(modifier = Modifier.weight(1f, true))

        Image(
            painter = painterResource(id = R.drawable.ic_right),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}
