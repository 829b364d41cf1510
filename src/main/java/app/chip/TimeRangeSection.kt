/*
 * Lays out a time range: start time at the top start, start date at the top end, end time at the
 * bottom, and between them a dashed divider with an optional dot on the end side. Constraint
 * blocks from this package position each child through refs created together, and the divider and
 * dot both span vertically from the start time's bottom to the end time's top. When enabled, the
 * whole padded area is clickable and forwards taps to detectGestures.
 */
package app.chip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.ColorTokens

@Composable
internal fun TimeRange(
    modifier: Modifier,
    timeFontWeight: FontWeight,
    dateFontWeight: FontWeight,
    timeFontSize: TextUnit,
    dateFontSize: TextUnit,
    startTime: String,
    endTime: String,
    startDate: String,
    timeLetterSpacing: TextUnit,
    dateLetterSpacing: TextUnit,
    lineHeight: TextUnit,
    sectionSpacingDp: Float,
    indentDp: Float,
    iconSizeDp: Float,
    showIcon: Boolean = false,
    enabled: Boolean,
    detectGestures: () -> Unit = NoOpAction,
) {
    Surface(modifier = modifier, color = Color.Transparent) {
        // remember keyed on detectGestures keeps one wrapper across recompositions until a
        // different callback arrives; when disabled, the layout gets no click handling at all.
        val baseMod = if (enabled) Modifier.clickable(onClick = remember(detectGestures) { InvokeCallbackAction(detectGestures) }) else Modifier
        // Padding comes after clickable, so the 8dp side margins are part of the click target.
        ConstraintLayout(modifier = baseMod.padding(horizontal = 8.dp)) {
            // iconRef is created even when showIcon is false; it is then simply never attached to
            // a child.
            val (startTimeRef, startDateRef, dividerRef, iconRef, endTimeRef) = createRefs()
            Text(
                text = startTime,
                modifier = Modifier.constrainAs(startTimeRef, StartAlignConstraints),
                fontSize = timeFontSize,
                fontWeight = timeFontWeight,
                letterSpacing = timeLetterSpacing,
                lineHeight = lineHeight,
            )
            Text(
                text = startDate,
                modifier = Modifier.constrainAs(startDateRef, ChainEdgeConstraints),
                fontSize = dateFontSize,
                fontWeight = dateFontWeight,
                letterSpacing = dateLetterSpacing,
                lineHeight = lineHeight,
            )
            // Vertical padding of sectionSpacingDp separates the divider from the time rows;
            // drawBehind runs inside that padding, so the dashed line sits sectionSpacingDp below
            // the start time.
            Box(
                modifier = Modifier
                    .constrainAs(dividerRef, LinkedSpanConstraints(startTimeRef, endTimeRef))
                    .padding(vertical = sectionSpacingDp.dp)
                    .fillMaxWidth()
                    .drawBehind(DrawDashedLine(indentDp)),
            )
            if (showIcon) {
                Box(
                    modifier = Modifier
                        .constrainAs(iconRef, EndAlignConstraints(startTimeRef, endTimeRef))
                        .size(iconSizeDp.dp)
                        .drawBehind(DrawSolidLine(iconSizeDp / 2, ColorTokens.dividerColor)),
                )
            }
            Text(
                text = endTime,
                modifier = Modifier.constrainAs(endTimeRef, BottomAlignConstraints),
                fontSize = timeFontSize,
                fontWeight = timeFontWeight,
                letterSpacing = timeLetterSpacing,
                lineHeight = lineHeight,
            )
        }
    }
}
