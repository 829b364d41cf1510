package app.ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Button content that shows the label as white text.
class ButtonLabelContent(
    private val label: String,
    private val changed: Int
) : @Composable RowScope.() -> Unit {
    /**
     * Acts as a RowScope content lambda, so it can be passed directly as a button's content slot.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        AppText(
            text = label,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
