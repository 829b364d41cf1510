/*
 * Draws a theme-coloured circle at the draw area's centre. Its radius is the larger side divided
 * by 1.7, so a 170 by 100 area gives a radius of 100.
 */
package poll.detail

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ColorTokens
import kotlin.math.abs
import kotlin.math.max

object DrawCircleBackground : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val radius = max(abs(drawScope.size.width), abs(drawScope.size.height)) / 1.7f
        drawScope.drawCircle(
            color = ColorTokens.circleBackground,
            radius = radius
        )
    }
}
