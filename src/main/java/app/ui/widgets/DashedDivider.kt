/*
 * Draws one dashed horizontal line across the available width in the foreground colour, inset 20px
 * from each end.
 */
package app.ui.widgets

import android.graphics.DashPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposePathEffect as asComposePathEffect
import app.theme.ColorTokens

/**
 * Horizontal dashed line divider used to separate sections in the UI.
 */
@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    thickness: Float = 5f,
) {
    // The intervals alternate on and off lengths in pixels, giving a 20px dash then a 10px gap,
    // and phase 0 starts the pattern with a dash.
    val dashPathEffect = DashPathEffect(floatArrayOf(10.0F * 2, 5.0F * 2), 0f)
        .asComposePathEffect()

    Canvas(
        modifier = modifier.fillMaxWidth()
    ) {
        // The line sits at y = 0, so half the stroke lies above the canvas top, and thickness is
        // in pixels rather than dp. On a 300px-wide canvas, the line runs from x = 20 to x = 280.
        drawLine(
            color = ColorTokens.foreground,
            start = Offset(10.0F * 2, 0F),
            end = Offset(size.width - (10.0F * 2), 0F),
            strokeWidth = thickness,
            pathEffect = dashPathEffect,
        )
    }
}
