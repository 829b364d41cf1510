package app.tournament.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.widgets.Text
import app.theme.ColorTokens
import e0.x1_2

/**
 * Draws the fixed text in the primary colour at 16sp; the text can't change after construction.
 */
class TextButtonLabel(private val text: String) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = text,
            modifier = x1_2.w(x1_2.u(Modifier, null, 3)),
            color = ColorTokens.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.w_2
        )
    }
}
