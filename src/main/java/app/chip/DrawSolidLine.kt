/*
 * Fills a circle of radius widthDp, centered in the draw area, with the given color.
 */
package app.chip

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

internal class DrawSolidLine(
    private val widthDp: Float,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        // With iconSizeDp 24 the caller passes 12, so the circle's 24dp diameter fills the square
        // box.
        val strokePx = with(drawBehind) { widthDp.dp.toPx() }
        drawBehind.drawCircle(
            color = color,
            radius = strokePx,
            style = Fill,
        )
    }
}
