/*
 * Draws a card with the start time and date on the left, the end time and date on the right, and a
 * dashed connector between two ringed dots in the middle, topped by a pill-shaped status badge. A
 * ConstraintLayout places the pieces: the two columns are pinned to the parent's edges, the
 * connector row is centred on a half-width guideline, and the badge sits above the connector. The
 * badge's text and colours are remembered state that only the callback given to LeagueTimerEffect
 * changes, and that callback may also fire onStart or onEnd. timeRunning picks the badge colour
 * scheme, the badge gap and where the connector sits vertically.
 */
package app.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

/**
 * The displayed strings come from startTime, endTime, startDate and endDate, while
 * originalStartTime and originalEndDateTime are only passed to LeagueTimerEffect. isClickable
 * decides whether onClick is wired up at all.
 */
@Composable
fun TimeCard(
    timeRunning: Boolean = false,
    timeFontWeight: FontWeight,
    dateFontWeight: FontWeight,
    timeFontSize: TextUnit,
    dateFontSize: TextUnit,
    modifier: Modifier = Modifier,
    startTime: String,
    endTime: String,
    // Not used by the layout.
    showDivider: Boolean,
    startDate: String,
    endDate: String,
    backgroundColor: Color,
    timeColor: Color,
    dateColor: Color,
    lineColor: Color,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    dividerWidth: Dp,
    isClickable: Boolean,
    originalStartTime: String,
    originalEndDateTime: String,
    onStart: () -> Unit = {},
    onClick: () -> Unit = {},
    onEnd: () -> Unit = {},
) {
    // clickable comes before background and padding, so the tap target covers the whole padded
    // card.
    val cardModifier = if (isClickable) {
        modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable { onClick() }
            .background(backgroundColor)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
    } else {
        // Same chain with the clickable step left out, so taps do nothing.
        modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
    }
    // Read here in composable scope because the timer callback below calls getString and cannot
    // read a CompositionLocal itself.
    val context = LocalContext.current
    ConstraintLayout(modifier = cardModifier) {
        val (startRef, endRef, badgeRef, lineRef) = createRefs()
        // Vertical center line the divider row is centred on.
        val centerLine = createGuidelineFromStart(0.5f)

        Column(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(startRef) {
                    // Linking both top and bottom to the parent centres the start column
                    // vertically in the card.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        ) {
            Text(
                text = startTime,
                color = timeColor,
                fontSize = timeFontSize,
                fontWeight = timeFontWeight,
            )
            Text(
                text = startDate,
                color = dateColor,
                fontSize = dateFontSize,
                fontWeight = dateFontWeight,
            )
        }

        // The badge starts with empty text and the same colour for fill and text, so it shows
        // nothing until the first callback sets a state. remember keeps these values across
        // recompositions.
        var text by remember { mutableStateOf("") }
        var badgeColor by remember { mutableStateOf(ColorTokens.BadgeLight) }
        var textColor by remember { mutableStateOf(ColorTokens.BadgeLight) }

        // Each callback turns the reported state into badge text and colours. Any state not
        // matched below falls to else and leaves the previous values in place.
        LeagueTimerEffect(originalStartTime, originalEndDateTime) { remaining, state ->
            when (state) {
                // timeRunning swaps fill and text colours, so a running card shows a light pill
                // with dark text instead of a dark pill with light text.
                LeagueTimeState.PastTime -> {
                    text = context.getString(R.string._completed)
                    if (timeRunning) {
                        badgeColor = ColorTokens.BadgeLight
                        textColor = ColorTokens.BadgeDark
                    } else {
                        badgeColor = ColorTokens.BadgeDark
                        textColor = ColorTokens.BadgeLight
                    }
                }

                LeagueTimeState.TimeStart -> {
                    // Integer division drops partial units, and m is then split by 60. For
                    // example, m = 125 gives hour 2 and minute 5, which uses the hours-and-minutes
                    // string, while m = 45 gives hour 0 and uses the minutes-only string.
                    val m = remaining.toLong() / MINUTE_MILLIS
                    val hour: Long = m / 60
                    val minute: Long = m % 60
                    text = if (hour == 0L) {
                        context.getString(R.string._time_left).format(minute)
                    } else {
                        context.getString(R.string._time_left_hm).format(hour, minute)
                    }
                    if (timeRunning) {
                        badgeColor = ColorTokens.BadgeLight
                        textColor = ColorTokens.BadgeAccent
                    } else {
                        badgeColor = ColorTokens.BadgeAccent
                        textColor = ColorTokens.BadgeLight
                    }
                }

                LeagueTimeState.TimeOnGoing -> {
                    // Comparing with the current text acts as a latch: onStart runs only on the
                    // first TimeOnGoing callback after the badge showed something else, and later
                    // TimeOnGoing callbacks change nothing. The colours here do not depend on
                    // timeRunning.
                    if (text != context.getString(R.string._on_going)) {
                        text = context.getString(R.string._on_going)
                        badgeColor = ColorTokens.BadgeDark
                        textColor = ColorTokens.BadgeLight
                        onStart()
                    }
                }

                // There is no latch here, so onEnd runs on every callback that reports TimeEnded.
                LeagueTimeState.TimeEnded -> {
                    text = context.getString(R.string._completed)
                    badgeColor = ColorTokens.BadgeDark
                    textColor = ColorTokens.BadgeLight
                    onEnd()
                }

                else -> Unit
            }
        }

        // Linking start and end to the parent centres the badge horizontally. Its bottom sits 12dp
        // above the connector when running and 16dp otherwise.
        Text(
            text = text,
            modifier = Modifier
                .constrainAs(badgeRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(lineRef.top, if (timeRunning) 12.dp else 16.dp)
                }
                .drawBehind {
                    // drawBehind comes before both paddings, so the pill fills the padded area. A
                    // corner radius equal to the height gives fully rounded ends.
                    drawRoundRect(
                        color = badgeColor,
                        cornerRadius = CornerRadius(size.height, size.height),
                        style = Fill,
                    )
                }
                .padding(horizontal = 12.dp)
                .padding(vertical = 2.dp),
            color = textColor,
            fontSize = 10.sp,
        )

        // In both branches the row is centred on the half-width guideline. When running, top and
        // bottom both link to the start column's bottom, so the row centres on that edge and gets
        // 8dp bottom padding. Otherwise it centres between the column's top and bottom.
        val lineModifier = if (timeRunning) {
            Modifier
                .width(dividerWidth)
                .constrainAs(lineRef) {
                    start.linkTo(centerLine)
                    end.linkTo(centerLine)
                    top.linkTo(startRef.bottom)
                    bottom.linkTo(startRef.bottom)
                }
                .padding(bottom = 8.dp)
        } else {
            Modifier
                .width(dividerWidth)
                .constrainAs(lineRef) {
                    start.linkTo(centerLine)
                    end.linkTo(centerLine)
                    top.linkTo(startRef.top)
                    bottom.linkTo(startRef.bottom)
                }
        }
        Row(modifier = lineModifier) {
            // The Spacer has no size, so the 6dp ring and the 3dp filled dot are centred on its
            // position at the row's leading edge.
            Spacer(
                modifier = Modifier.drawBehind {
                    drawCircle(
                        color = lineColor,
                        radius = 6.dp.toPx(),
                        style = Stroke(width = 1.dp.toPx()),
                    )
                    drawCircle(
                        color = lineColor,
                        radius = 3.dp.toPx(),
                        style = Fill,
                    )
                }
            )
            // The Divider's own colour is transparent, so its 2dp thickness only gives the row
            // height. The visible dashes are drawn behind it, inset 6dp at each end to clear the
            // rings' radius. The dash pattern of 12 on and 12 off is in pixels, not dp.
            Divider(
                modifier = Modifier.drawBehind {
                    drawLine(
                        color = ColorTokens.DashLine,
                        start = Offset(6.dp.toPx(), 0f),
                        end = Offset(size.width - 6.dp.toPx(), 0f),
                        strokeWidth = 2.dp.toPx(),
                        cap = StrokeCap.Round,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(12f, 12f), 0f),
                    )
                },
                color = Color.Transparent,
                thickness = 2.dp,
            )
            // This is the same ring and dot as the leading Spacer, placed after the divider at the
            // row's trailing end.
            Spacer(
                modifier = Modifier.drawBehind {
                    drawCircle(
                        color = lineColor,
                        radius = 6.dp.toPx(),
                        style = Stroke(width = 1.dp.toPx()),
                    )
                    drawCircle(
                        color = lineColor,
                        radius = 3.dp.toPx(),
                        style = Fill,
                    )
                }
            )
        }

        // The end column is pinned to the parent's end and centred vertically. Aligning each Text
        // to End right-aligns the shorter of the two lines.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(endRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        ) {
            Text(
                text = endTime,
                modifier = Modifier.align(Alignment.End),
                color = timeColor,
                fontSize = timeFontSize,
                fontWeight = timeFontWeight,
            )
            Text(
                text = endDate,
                modifier = Modifier.align(Alignment.End),
                color = dateColor,
                fontSize = dateFontSize,
                fontWeight = dateFontWeight,
            )
        }
    }
}
