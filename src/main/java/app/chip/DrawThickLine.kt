/*
 * Fills a circle with the given color, centered in the draw area, whose radius is widthDp
 * converted to pixels.
 */
package app.chip

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

internal class DrawThickLine(
    private val widthDp: Float,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        // The value is a radius, not a diameter: widthDp 4 yields an 8dp-wide dot.
        val strokePx = with(drawBehind) { widthDp.dp.toPx() }
        drawBehind.drawCircle(
            color = color,
            radius = strokePx,
            style = Fill,
        )
    }
}
