package app.sysavan

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Lays the views out in a row where each view is shifted from the previous one by the
 * previous view's width multiplied by [spacing].
 */
class WeightedSpacingMeasurePolicy(
    private val spacing: Float
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Every child gets the container's full constraints. They are not divided among the
        // children.
        val placeables =
            measurables.map { measurable -> measurable.measure(constraints) }

        // Needs at least one child. maxOf and last() throw on an empty list.
        val height =
            placeables.maxOf { placeable -> placeable.height }

        // Example: three 40px children at 0.5 give (40+40)*0.5+40 = 80px.
        val width =
            (placeables.dropLast(n = 1).sumOf { it.width } * spacing + placeables.last().width).toInt()

        return layout(
            width = width,
            height = height,
            alignmentLines = emptyMap()
        ) {
            var offset = 0
            placeables.forEach { placeable ->
                placeable.place(
                    x = offset,
                    y = 0,
                    zIndex = 0f
                )
                // Example: three 40px children at 0.5 are placed at x = 0, 20 and 40. Later
                // children draw over earlier ones.
                offset += (placeable.width * spacing).toInt()
            }
        }
    }
}
