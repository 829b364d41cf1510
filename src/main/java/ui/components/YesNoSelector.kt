/*
 * Draws a two-option toggle as a row of tappable labels. The caller owns the selection and
 * receives the tapped value, so the highlight moves only when the caller passes the new value back
 * in.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens

/**
 * Yes and No side by side; [selected] 1 marks Yes, 0 marks No. Taps reach [onSelected] only
 * when [enabled].
 */
@Composable
fun YesNoSelector(
    modifier: Modifier = Modifier,
    selected: Int,
    enabled: Boolean,
    onSelected: (Int) -> Unit,
) {
    Row(modifier = modifier) {
        // Each label is paired with its value, Yes 1 and No 0. Any other selected value, such as
        // -1, highlights neither label.
        listOf("Yes" to 1, "No" to 0).forEach { (text, value) ->
            val isSelected = selected == value
            // Modifier order matters here: the first padding sits outside the background and the
            // tap area, and the last sits inside both. As a result, the filled pill and the touch
            // target include the 12 by 4 dp inset.
            Text(
                text = text,
                fontSize = 14.sp,
                color = if (isSelected) Color.White else ColorTokens.Primary,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .background(
                        if (isSelected) ColorTokens.Primary else Color.Transparent,
                        RoundedCornerShape(4.dp),
                    )
                    .clickable(enabled = enabled) { onSelected(value) }
                    .padding(horizontal = 12.dp, vertical = 4.dp),
            )
        }
    }
}
