/*
 * Draws a fixed text label inside a button's row content, in the primary color at 16 sp semibold.
 * It is sized to fit its text.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText as Text
import app.theme.ColorTokens
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth

class TextButtonLabel(private val text: String) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = text,
            modifier = Modifier.wrapContentHeight().wrapContentWidth(),
            color = ColorTokens.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
