/*
 * Draw block that fills the whole draw area with a rounded rectangle in the card background
 * colour, its 24 dp corners converted to pixels at the scope's density.
 */
package app.sysavan

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import kotlin.Function1

internal object DrawBackgroundBehindBlock : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val radius = 24.dp
        with(scope) {
            drawRoundRect(
                color = ColorTokens.cardBackground,
                cornerRadius = CornerRadius(radius.toPx(), radius.toPx()),
            )
        }
    }
}
