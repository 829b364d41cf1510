/*
 * Draws one row of a league card: the time range on the left and the start date on the right, over
 * the banner colour. The caller supplies every size, weight, colour and padding. The row's only
 * choice of its own is its alpha, set by isCompleted.
 */
package app.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.ui.widgets.AppText

/** A league card's body: its start and end times and its date; a completed league is dimmed. */
@Composable
fun LeagueCardContent(
    modifier: Modifier,
    timeFontWeight: FontWeight,
    dateFontWeight: FontWeight,
    timeFontSize: TextUnit,
    dateFontSize: TextUnit,
    startTime: String,
    endTime: String,
    startDate: String,
    timeColor: Color,
    dateColor: Color,
    bannerColor: Color,
    timerAlpha: Float,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    isCompleted: Boolean = false,
    isHighlighted: Boolean,
    onClick: () -> Unit,
) {
    // Alpha comes first, so the whole row fades, background included. For example, with timerAlpha
    // 0.4 a completed league draws at 40% and any other league at full opacity. Clickable comes
    // before padding, so the padded area takes taps.
    Row(
        modifier = modifier
            .alpha(if (isCompleted) timerAlpha else 1f)
            .background(bannerColor)
            .clickable { onClick() }
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shown as "start - end", for example "10:00 - 12:00".
        AppText("$startTime - $endTime", Modifier, timeColor, timeFontSize, fontWeight = timeFontWeight)
        AppText(startDate, Modifier, dateColor, dateFontSize, fontWeight = dateFontWeight)
    }
}
