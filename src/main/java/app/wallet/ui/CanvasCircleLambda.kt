/*
 * Draws a rounded rectangle over the whole draw scope in the given color and style, using size as
 * both the horizontal and vertical corner radius.
 */
package app.wallet.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

class CanvasCircleLambda(
    val size: Float,
    val color: Color,
    val style: DrawStyle
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(size, size),
            style = style
        )
    }
}
