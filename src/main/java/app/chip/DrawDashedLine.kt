/*
 * Draws a 1dp horizontal line at y=0, dashed 20px on and 12px off, inset by gapDp from both sides.
 */
package app.chip

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens

internal class DrawDashedLine(
    private val gapDp: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        val strokePx = with(drawBehind) { 1.dp.toPx() }
        val lineColor = ColorTokens.dividerColor
        // Both ends are inset by gapDp in pixels; at density 2 with gapDp 16 and a 300px width,
        // the line runs from 32px to 268px.
        val sp = with(drawBehind) { gapDp.dp.toPx() }
        val ep = drawBehind.size.width - with(drawBehind) { gapDp.dp.toPx() }
        drawBehind.drawLine(
            color = lineColor,
            start = Offset(sp, 0f),
            end = Offset(ep, 0f),
            strokeWidth = strokePx,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(20f, 12f), 0f),
        )
    }
}
