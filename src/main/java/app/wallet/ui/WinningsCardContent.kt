/*
 * Lays out the winnings row: an icon, then a column with the amount over a label that ends in an
 * inline slot, then a weighted spacer and a trailing arrow. The slot is filled from the details
 * map, matched by the key info.
 */
package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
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
import app.ui.widgets.AppText as AppAnnotatedText
import app.ui.widgets.AppText
import app.theme.ColorTokens.textPrimary as PrimaryTextColor
import app.theme.ColorTokens.secondaryTextColor as SecondaryTextColor

@Composable
fun WinningsCardContent(amount: String, details: Map<String, InlineTextContent>) {
    // The placeholder key is info, so details needs an entry under that key to fill it.
    val label = buildAnnotatedString {
        append("Winnings")
        appendInlineContent("info")
    }
    Row(
        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_winning),
            contentDescription = null,
            modifier = Modifier.size(32.dp).alignByBaseline()
        )
        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // The amount uses the primary text color and is held to one line, ending in an
            // ellipsis when space runs out.
            AppText(
                text = amount,
                modifier = Modifier.wrapContentWidth(),
                color = PrimaryTextColor,
                fontSize = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The label may wrap to two lines before it ends in an ellipsis.
            AppAnnotatedText(
                text = label,
                modifier = Modifier.wrapContentWidth(),
                color = SecondaryTextColor,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                inlineContent = details
            )
        }
        // Takes all leftover width so the arrow sits at the trailing edge of the row.
        Spacer(
            modifier = Modifier
                .background(androidx.compose.ui.graphics.Color.Transparent)
                .weight(1f)
        )
        Image(
            painter = painterResource(R.drawable.ic_right),
            contentDescription = "",
            modifier = Modifier.alignByBaseline()
        )
    }
}
