/*
 * Draws a translucent black disc over a canvas: a square centred on the canvas, with half the
 * shorter side as its half-width, bounds an oval path, and a rectangle fill is clipped to that
 * oval.
 */
package app.missions.ui2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath

// Dims the area inside the largest circle centred in the canvas.
internal object CircleCanvasDraw : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val path = Path()
        val center = drawScope.center
        // This is the radius: a 200×100 canvas gives 50, so the bounds are 100×100 and the oval is
        // a true circle.
        val circleWIdth = drawScope.size.minDimension / 2
        val xStart = center.x - circleWIdth
        val yStart = center.y - circleWIdth
        val xEnd = center.x + circleWIdth
        val yEnd = center.y + circleWIdth
        path.addOval(Rect(xStart, yStart, xEnd, yEnd))
        // Intersect keeps only pixels inside the oval, so the full-size rect fill shows just the
        // disc.
        drawScope.clipPath(path, ClipOp.Intersect) {
            drawRect(SolidColor(Color.Black.copy(alpha = 0.8f)))
        }
    }
}
