/*
 * Draws a circular progress ring on a Canvas. CircularProgressIndicator clamps the progress value
 * and turns the stroke width into pixels. It then calls drawProgressArc twice: first for a full
 * 360-degree track in the background color, then for the progress arc drawn on top of it.
 * drawProgressArc moves the arc in by half the stroke width so the whole stroke stays inside the
 * canvas.
 */
package app.ui.widgets

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

private val defaultStrokeWidth = LockedEventDefaults.Spacing

private val indicatorSize = 40.dp

// Cubic bezier easing curves
private val easeInOutCurve = CubicBezierEasing(0.2f, 0f, 0.8f, 1f)
private val easeInCurve = CubicBezierEasing(0.4f, 0f, 1f, 1f)
private val easeOutCurve = CubicBezierEasing(0f, 0f, 0.65f, 1f)
private val easeOutSoftCurve = CubicBezierEasing(0.1f, 0f, 0.45f, 1f)
private val standardCurve = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

@Composable
fun CircularProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    strokeWidth: Dp = LockedEventDefaults.Spacing,
    backgroundColor: Color = Color.LightGray,
    strokeCap: StrokeCap = StrokeCap.Butt
) {
    // Clamping keeps the arc from drawing more than one full circle. For example, 1.3 becomes 1.
    // The same clamped value is passed to the progress semantics.
    val coercedProgress = progress.coerceIn(0f, 1f)
    // The stroke width is given in dp and has to be in pixels, so it is converted with the current
    // density before the Canvas draws.
    val stroke = with(LocalDensity.current) {
        Stroke(width = strokeWidth.toPx(), cap = strokeCap)
    }

    Canvas(
        modifier
            .progressSemantics(coercedProgress)
            .size(indicatorSize)
    ) {
        // Example: progress 0.25 gives a 90-degree sweep. A start angle of 270 is twelve o'clock,
        // so the arc runs clockwise to three o'clock.
        val sweep = coercedProgress * 360f

        // draw the track
        drawProgressArc(0f, 360f, backgroundColor, stroke)

        // draw the partial arc
        drawProgressArc(270f, sweep, color, stroke)
    }
}

private fun DrawScope.drawProgressArc(
    startAngle: Float,
    sweepAngle: Float,
    color: Color,
    stroke: Stroke
) {
    val strokeHalf = stroke.width / 2f
    // Example: on a 100px canvas with a 10px stroke, strokeHalf is 5 and the diameter is 90. The
    // arc box then spans (5,5) to (95,95), so the outer edge of the stroke meets the canvas edge.
    val diameter = size.minDimension - 2 * strokeHalf

    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset(strokeHalf, strokeHalf),
        size = Size(diameter, diameter),
        style = stroke
    )
}
