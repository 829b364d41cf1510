/*
 * Holds an item's label and its checked and unchecked styles. The checked flag is kept in Compose
 * state, so composables that read it recompose when it changes.
 */
package app.ui.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens

class ItemState(
    val text: String,
    val checkedTextColor: Color = ColorTokens.Accent,
    val checkedFontWeight: FontWeight? = FontWeight.Medium,
    val checkedBackground: TextUnit = 14.sp,
    val uncheckedTextColor: Color = ColorTokens.TextSecondary,
    val uncheckedFontWeight: FontWeight? = FontWeight.Medium,
    val uncheckedBackground: TextUnit = 14.sp,
) {
    /**
     * This always starts false, whatever the constructor arguments are; rememberItemState and the
     * widgets change it through setChecked.
     */
    val checkedState: MutableState<Boolean> = mutableStateOf(false)

    fun isChecked(): Boolean {
        return checkedState.value
    }

    fun setChecked(isChecked: Boolean) {
        this.checkedState.value = isChecked
    }
}
