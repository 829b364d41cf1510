/*
 * Renders one row of a poll's trade feed. On the left is an avatar with the trader's name. In the
 * middle, a bordered bar fills to the order share percentage and shows the option title and
 * percent over it. On the right are the order amount, a currency symbol and an invested caption. A
 * null feed still renders the full layout, with empty text, a "0%" label and an unfilled bar.
 */
package poll.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.common.model.PollTradeFeed
import com.drabetia.prod.R

@Composable
internal fun PollTradeFeedContent(feed: PollTradeFeed?) {
    // The left column is a fixed 50dp and the right column a fixed 57dp, and the weighted middle
    // box takes the rest; vertical centering lines up their differing heights.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .width(50.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The padding comes after the size and the circle background, so the icon is drawn in
            // a 24dp area (40 minus 2×8) inside the 40dp circle.
            Image(
                painter = painterResource(id = R.drawable.ic_user),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .background(ColorTokens.surface, CircleShape)
                    .padding(8.dp),
                contentScale = ContentScale.Fit
            )
            // One line with ellipsis keeps a long name from making the narrow column taller.
            Text(
                text = feed?.userName ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                color = ColorTokens.textPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Padding is applied before the border, so the outline is inset 8dp from both neighbouring
        // columns and the bar is 32dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .height(32.dp)
                .padding(start = 8.dp, end = 8.dp)
                .border(1.dp, colorResource(id = R.color._stroke_white), RoundedCornerShape(8.dp))
                .background(Color.Transparent),
            contentAlignment = Alignment.TopCenter
        ) {
            // Share bar filled in proportion to the order share percentage
            val orderShare = (feed?.orderShare ?: 0.0) / 100.0
            // Percent is divided by 100 to get the fraction, so orderShare 37.5 gives 0.375 of the
            // box's width. Center alignment places a partial fill in the middle, growing outward,
            // not from the start edge.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(orderShare.toFloat())
                    .fillMaxHeight()
                    .background(ColorTokens.surface, RoundedCornerShape(8.dp))
            )
            // This row is declared after the fill, so its labels draw on top of it. The weighted
            // title takes whatever width the percent label leaves.
            Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                Text(
                    text = feed?.optionTitle ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(start = 8.dp),
                    color = ColorTokens.textSecondary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis
                )
                // Prints orderShare as its raw string value followed by "%".
                Text(
                    text = "${feed?.orderShare ?: 0}%",
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(horizontal = 8.dp),
                    color = ColorTokens.percentText,
                    textAlign = TextAlign.End
                )
            }
        }
        // The fixed width keeps this column the same size whatever the amount's length.
        Column(
            modifier = Modifier.width(57.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The drawBehind block paints under the symbol within the text's own bounds without
            // changing its measured size.
            Text(
                text = stringResource(id = R.string.rupees),
                modifier = Modifier.drawBehind(DrawCircleBackground),
                color = ColorTokens.amountText,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = feed?.orderAmount ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                color = ColorTokens.amountText,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // Trimming keeps any whitespace around the resource text from shifting the centered
            // caption.
            Text(
                text = stringResource(id = R.string._invested).trim(),
                modifier = Modifier.wrapContentWidth(),
                color = ColorTokens.textPrimary,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
