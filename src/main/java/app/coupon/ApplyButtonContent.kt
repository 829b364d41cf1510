/*
 * Renders the apply button's label, reading the applied state on each recomposition to choose the
 * label text and its color.
 */
package app.coupon

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text

@Composable
internal fun RowScope.ApplyButtonContent(
    applied: State<Boolean>
) {
    val buttonText = if (applied.value) {
        "Applied"
    } else {
        "Apply"
    }
    // The color follows the same flag as the text, so the two always switch together.
    val buttonText3 = if (applied.value) {
        ColorTokens.appliedTextColor
    } else {
        ColorTokens.applyTextColor
    }
    val fontWeight2 = FontWeight.SemiBold
    Text(
        text = buttonText,
        color = buttonText3,
        fontSize = 14.sp,
        fontWeight =fontWeight2

    )
}
