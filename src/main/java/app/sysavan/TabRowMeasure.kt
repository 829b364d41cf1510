package app.sysavan

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Custom measurement policy for positioning tab rows.
 * The [measure] method widens the maximum width by 32.dp and returns a layout
 * that spans the measured tab row size.
 */
object TabRowMeasure {
    fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Lets the child be 32.dp wider than the incoming max width. For example, a 360px max at
        // density 2 becomes 360 + 64 = 424px.
        val placeable = measurable.measure(
            constraints.copy(maxWidth = constraints.maxWidth + with(scope) { 32.dp.roundToPx() })
        )
        // The layout reports the child's own size, which may exceed the incoming max width by up
        // to the extra 32.dp.
        return scope.layout(
            width = placeable.width,
            height = placeable.height,
            placementBlock = placeTabLayout(placeable = placeable),
        )
    }
}
