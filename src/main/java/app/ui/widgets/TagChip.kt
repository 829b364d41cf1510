/*
 * Renders a tag name as a small pill-shaped text label that forwards taps to the caller's callback
 * unless it is disabled.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text

/**
 * Clickable tag chip displaying a tag name with configurable enabled state.
 */
@Composable
fun TagChip(
    tagName: String,
    onTagClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Modifier order matters here. The background is painted in the rounded shape, clip then
    // bounds the click ripple to the same 16dp corners, and padding comes last, so the 8dp
    // horizontal inset falls inside both the pill and the clickable area. With enabled = false,
    // the chip still renders but ignores taps.
    Text(
        text = tagName,
        modifier = modifier
            .background(ColorTokens.tagBackground, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable(enabled = enabled, onClick = { onTagClick() })
            .padding(start = 8.dp, end = 8.dp),
        color = ColorTokens.foreground,
        fontSize = 11.sp,
        textAlign = TextAlign.Center,
    )
}
