/*
 * Returns a draw callback that paints a divider line at the top edge, across the full width of the
 * drawing area.
 */
package tournament2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ColorTokens

fun DividerDrawer(strokeWidth: Float): (DrawScope) -> Unit {
    return { scope ->
        scope.drawLine(
            color = ColorTokens.Divider,
            start = Offset(0f, 0f),
            end = Offset(scope.size.width, 0f),
            strokeWidth = strokeWidth
        )
    }
}
