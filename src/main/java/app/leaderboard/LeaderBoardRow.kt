/*
 * Renders one full-width leaderboard row for a possibly null item: the rank, a fixed user icon,
 * the localized my-rank label and the winnings amount. The item's rank and winnings text are
 * reshaped before display, and a leading minus sign on the winnings decides both how the amount
 * string is built and its color. The rank and amount cells have fixed widths and scroll
 * horizontally, so long values scroll inside their cell instead of squeezing the label.
 */
package app.leaderboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText
import app.text.formatNumber
import app.theme.ColorTokens
import com.drabetia.prod.R
import com.drabetia.uitournamentscene.remote.data.LeaderBoardItem
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun LeaderBoardRow(item: LeaderBoardItem?) {
    // A null item or null rank gives null here, which later becomes an empty rank cell.
    val itemRank = item?.rank?.trim()
    // A rank containing a hyphen, such as "10-20", is shown unformatted; otherwise a value like "
    // 7 " is trimmed, passed through formatNumber and given a trailing period.
    val rank =
        if (itemRank?.contains("-") == true) {
            "$itemRank"
        } else {
            // A null rank maps to an empty string, so the cell still keeps its fixed width.
            itemRank?.let { "${formatNumber(it)}." } ?: ""
        }
    val myRank = stringResource(R.string.my_rank)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.rowBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The cell is 50 dp wide, leaving 34 dp for text after the start padding; horizontalScroll
        // lets wider ranks scroll within it.
        AppText(
            text = rank,
            modifier = Modifier
                .width(50.dp)
                .padding(start = 16.dp)
                .horizontalScroll(rememberScrollState()),
            color = ColorTokens.primaryText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 8.dp)
                .padding(vertical = 16.dp),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_user_leader_boards),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.FillWidth,
            )
        }
        // Only this label takes weight, so it fills the space left by the fixed-width cells and is
        // cut to one line with an ellipsis.
        AppText(
            text = myRank,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            color = ColorTokens.primaryText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Example: "-1500" has every hyphen removed, the digits are formatted, put into the
        // template and uppercased, and then "-" is placed before the whole string.
        val winnings = item?.winnings
        // Negative amounts keep their sign in front of the formatted price.
        val amount =
            if (winnings != null && winnings.startsWith("-")) {
                "-" + stringResource(
                    R.string._trade_price_amt,
                    formatNumber(winnings.replace("-", "")),
                ).uppercase()
            } else {
                // Null winnings still fill the template, with an empty string, so the template's
                // fixed text is still shown.
                stringResource(
                    R.string._trade_price_amt,
                    winnings?.let { formatNumber(it) } ?: "",
                ).uppercase()
            }
        // The color uses the same leading-minus test, so null or non-negative winnings get the
        // positive color.
        AppText(
            text = amount,
            modifier = Modifier
                .width(100.dp)
                .padding(end = 24.dp)
                .horizontalScroll(rememberScrollState()),
            color = if (winnings?.startsWith("-") == true) ColorTokens.negativeAmount else ColorTokens.positiveAmount,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End,
        )
    }
}
