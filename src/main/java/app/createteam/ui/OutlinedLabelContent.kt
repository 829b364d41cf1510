/*
 * Row content that shows label as 16sp text in the button text colour.
 */
package app.createteam.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import design.LabelText
import app.theme.ColorTokens.buttonText as buttonTextColor
import androidx.compose.ui.unit.sp

class OutlinedLabelContent(private val label: String?) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // label must be non-null when this runs; a null label throws NullPointerException.
            val text = label!!
            val fontSize = 16.sp
            LabelText(text, null, buttonTextColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3072, 0, 32754)
        }
    }
}
