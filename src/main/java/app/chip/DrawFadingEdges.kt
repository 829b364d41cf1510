/*
 * Content-draw lambda that draws content with its clip widened 20 dp past the left, top and right
 * edges while the bottom edge stays fixed.
 */
package app.chip

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws the content clipped to its bounds widened by 20 dp on the left, top and right.
 */
internal object DrawFadingEdges : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        val totalDensity = drawScope.density
        val shortingAt = with(drawScope) { 20.dp.toPx() }

        val brushWidth = drawScope
            .size
            .width + shortingAt
        val brushHeight = drawScope
            .size
            .height
        val canvasRef = drawScope.drawContext
        val stateRes = canvasRef.size
        // The save and restore confine the widened clip to this content; at density 2, a 100 px
        // wide box is clipped from -40 to 140 px.
        canvasRef.canvas.save()

        canvasRef.transform.clipRect(-shortingAt, 0f - shortingAt, brushWidth, brushHeight, ClipOp.Intersect)
        drawScope.drawContent()

        canvasRef.canvas.restore()
        canvasRef.size = stateRes

    }
}
