/*
 * Draws one leaderboard row for a ContestTournamentItem. Left to right, the row holds a
 * fixed-width rank cell, an icon, a column with the name and team name, and a fixed-width score
 * cell, all centred vertically. Every value comes from the item passed in, and isDarkMode only
 * decides whether the row gets a highlight background.
 */
package app.contest3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import app.ui.widgets.dropPaiseIfZero as formatRank
import com.drabetia.prod.R
import app.contest.model.ContestTournamentItem

/**
 * Each call emits one Row. The two rememberScrollState calls keep the horizontal scroll offsets of
 * the rank and score cells across recompositions.
 */
@Composable
fun ContestLobbyContent(isDarkMode: Boolean, contestState: ContestTournamentItem) {
    val textColor = ColorTokens.primaryText

    // When isDarkMode is false the background is transparent, so the row shows whatever lies
    // behind it.
    val bgColor = if (isDarkMode) ColorTokens.highlightBackground else Color.Transparent
    Row(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .background(bgColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The rank is trimmed before and after formatRank, and a trailing dot is added. Inside the
        // 50dp width the text scrolls sideways instead of wrapping, so a long rank stays on one
        // line.
        Text(
            text = formatRank(contestState.rank.trim()).trim() + ".",
            modifier = Modifier.width(50.dp)
                .padding(start = 16.dp)
                .horizontalScroll(rememberScrollState()),
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        Box(
            modifier = Modifier.wrapContentSize()
                .padding(start = 8.dp)
                .padding(vertical = 16.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_tube_11_lobby_user),
                contentDescription = null,
                modifier = Modifier,
                contentScale = ContentScale.Fit
            )
        }
        // weight(1f) gives this column all the width left after the 50dp rank cell, the icon and
        // the 100dp score cell. Long names are then cut with an ellipsis instead of pushing the
        // score off the row.
        Column(
            modifier = Modifier.weight(1f)
                .padding(start = 16.dp)
        ) {
            // A null name shows as an empty line, which keeps the team name on the second line.
            Text(
                text = contestState.name ?: "",
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = contestState.teamName,
                color = ColorTokens.secondaryText,
                fontSize = 8.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The score is converted to Float and shown with two decimals, so 7.5 becomes 7.50.
        // String.format uses the default locale, so the decimal separator can be a comma.
        Text(
            text = String.format("%.2f", contestState.score.toFloat()),
            modifier = Modifier.width(100.dp)
                .padding(end = 24.dp)
                .horizontalScroll(rememberScrollState()),
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End
        )
    }
}
