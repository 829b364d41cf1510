/*
 * Draw lambda that fills the whole draw area with a pill-shaped rounded rectangle in the color
 * currently held by a mutable state.
 */
package app.chip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill

private class DrawCircleBackdropScope(
    private val backdropColor: MutableState<Color>
) : Function1<DrawScope, Unit> {
    override fun invoke(receiver: DrawScope) {
        receiver.drawRoundRect(
            color = backdropColor.value,
            cornerRadius = CornerRadius(receiver.size.height),
            style = Fill,
        )
    }
}
