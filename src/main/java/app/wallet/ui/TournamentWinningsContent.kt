/*
 * Lays out the tournament winnings row: an icon, then a column with the amount beside a ribbon
 * image above a label that ends in an inline slot, then a weighted spacer and a trailing arrow.
 * The slot after the label text is matched by the key info against the details map, so the caller
 * decides what is drawn there.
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.ui.widgets.AppText as AppAnnotatedText
import app.ui.widgets.AppText
import app.theme.ColorTokens.secondaryTextColor as SecondaryTextColor

@Composable
fun TournamentWinningsContent(details: Map<String, InlineTextContent>, amount: String) {
    // The placeholder is keyed info, so details needs an entry under that key to supply its
    // content.
    val label = buildAnnotatedString {
        append("Tournament Winnings")
        appendInlineContent("info")
    }
    Row(
        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_tournament_winnings),
            contentDescription = null,
            modifier = Modifier.size(32.dp).alignByBaseline()
        )
        // The 16 dp start padding separates the text column from the 32 dp icon.
        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The amount is kept to one line and ends in an ellipsis when the row gives it too
                // little width, which leaves room for the ribbon beside it.
                AppText(
                    text = amount,
                    color = colorResource(R.color.yellow),
                    fontSize = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Image(
                    painter = painterResource(R.drawable.ic_background_ribbon),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
            // Here the label is held to one line, whereas the plain winnings card lets it wrap to
            // two lines.
            AppAnnotatedText(
                text = label,
                modifier = Modifier.wrapContentHeight(),
                color = SecondaryTextColor,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                inlineContent = details
            )
        }
        // The weighted spacer takes all leftover width, which pushes the arrow to the far end of
        // the row; its transparent background draws nothing visible.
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
