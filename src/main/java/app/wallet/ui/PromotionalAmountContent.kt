/*
 * Draws a single row for a promotional amount: a 32dp icon, then a column with two lines of text,
 * and a trailing arrow pushed to the far right. The caller supplies the headline text and an
 * inline-content map. The second line of text places an inline slot after its label, and that slot
 * is filled from the map.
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
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

@Composable
fun PromotionalAmountContent(
    promotionalText: String,
    amounts: Map<String, InlineTextContent>,
) {
    // The row fits its height to its children and centres them all vertically.
    Row(
        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.ic_promotional),
            contentDescription = null,
            modifier = Modifier.size(32.dp).align(Alignment.CenterVertically),
        )
        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // The headline is limited to one line and ends with an ellipsis when it is too long.
            Text(
                text = promotionalText,
                modifier = Modifier.wrapContentHeight(),
                color = ColorTokens.TitleTextColor,
                fontSize = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // This label may wrap to two lines before it is ellipsised.
            Text(
                text = buildAnnotatedString {
                    append("Promotional amount")
                    // This adds an inline placeholder with the id "info". Only an entry under the
                    // key "info" in the amounts map supplies what is drawn there.
                    appendInlineContent("info")
                },
                modifier = Modifier.wrapContentHeight(),
                color = ColorTokens.SubtitleTextColor,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                inlineContent = amounts,
            )
        }
        // A weight of 1f takes up all the leftover width, which pushes the arrow image to the end
        // of the row. The transparent background draws nothing.
        Spacer(modifier = Modifier.background(Color.Transparent).weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_right),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterVertically),
        )
    }
}
