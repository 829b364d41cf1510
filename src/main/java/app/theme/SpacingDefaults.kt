/*
 * Supplies the theme's Material shapes: 4 dp rounding for small and medium components, square
 * corners for large ones.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

internal object SpacingDefaults {
    val spacing = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(0.dp)
    )
}
