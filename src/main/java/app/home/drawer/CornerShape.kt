/*
 * Clips to a strip along the start edge. The strip is radius wide and spans the full height,
 * whatever the width or layout direction.
 */
package app.home.drawer

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CornerShape(
    val radius: Float
) : Shape {
    /**
     * For example, radius 8f and a size of 100x40 give Rect(0, 0, 8, 40). Density is never read.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) = Outline.Rectangle(
        Rect(
            left = 0f,
            top = 0f,
            right = radius,
            bottom = size.height
        )
    )
}
