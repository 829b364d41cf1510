/*
 * Renders a labelled item as a switch, a radio button, or a clickable row with a side bar, and
 * each reads its label, colours, size and weight from an ItemState. The switch and radio variants
 * write the new checked value into the ItemState before passing that same ItemState to the
 * caller's callback. The row only reports the click. Because isChecked() reads a Compose state,
 * any write to it recomposes these composables. rememberItemState builds and keeps the ItemState
 * they take, and it carries the checked value over to a new instance when its parameters change.
 */
package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.controls.switchColors
import app.theme.ColorTokens

@Composable
fun SwitchItem(
    itemState: ItemState,
    modifier: Modifier = Modifier,
    onCheckedChange: (ItemState) -> Unit = NoOpSwitchItemCallback
) {
    Row(
        modifier = modifier
    ) {
        // The change lambda is remembered per itemState and callback, so the Switch gets the same
        // instance across recompositions that keep both.
        Switch(
            checked = itemState.isChecked(),
            onCheckedChange = remember(itemState, onCheckedChange) {
                { isChecked: Boolean ->
                    itemState.setChecked(isChecked)
                    // The callback runs after the write, so it already sees the new value in
                    // itemState.
                    onCheckedChange(itemState)
                }
            },
            colors = switchColors(ColorTokens.Accent, ColorTokens.Inactive, Color.White)
        )
        // On each recomposition the checked or unchecked colour, size and weight are picked; the
        // font size comes from checkedBackground or uncheckedBackground.
        Text(
            text = itemState.text,
            modifier = Modifier.alignByBaseline(),
            color = if (itemState.isChecked()) itemState.checkedTextColor else itemState.uncheckedTextColor,
            fontSize = if (itemState.isChecked()) itemState.checkedBackground else itemState.uncheckedBackground,
            fontWeight = if (itemState.isChecked()) itemState.checkedFontWeight else itemState.uncheckedFontWeight
        )
    }
}
@Composable
fun CheckboxItem(
    itemState: ItemState,
    modifier: Modifier = Modifier,
    onCheckedChange: (ItemState) -> Unit = NoOpCheckboxItemCallback
    ) {
    Row(
        modifier = modifier
    ) {
        RadioButton(
            selected = itemState.isChecked(),
            onClick = remember(itemState, onCheckedChange) {
                {
                    // The value is flipped rather than set to true, so clicking a selected button
                    // deselects it.
                    itemState.setChecked(!itemState.isChecked())
                    onCheckedChange(itemState)
                }
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = ColorTokens.Accent,
                unselectedColor = ColorTokens.Inactive
            ),
        )
        Text(
            text = itemState.text,
            modifier = Modifier.alignByBaseline(),
            color = if (itemState.isChecked()) itemState.checkedTextColor else itemState.uncheckedTextColor,
            fontSize = if (itemState.isChecked()) itemState.checkedBackground else itemState.uncheckedBackground,
            fontWeight = if (itemState.isChecked()) itemState.checkedFontWeight else itemState.uncheckedFontWeight
        )
    }
}
@Composable
fun ItemRow(
    itemState: ItemState,
    modifier: Modifier = Modifier,
    onClick: (ItemState) -> Unit = NoOpItemRowCallback
) {
    // ItemRow never changes the checked state itself: the caller's onClick decides, and the bar
    // and text follow once it writes to itemState.
    val onRowClick = remember(onClick, itemState) { { onClick(itemState) } }
    ConstraintLayout(
        modifier = modifier
            .clickable(onClick = onRowClick)
    ) {
        // There are two references, title for the text and indicator for the side bar, which
        // TitleConstraints pins to the parent's start.
        val (title, indicator) = createRefs()
        // Side bar that shows the checked state
        Surface(
            modifier = Modifier
                .constrainAs(indicator, TitleConstraints)
                .width(4.dp),
            shape = RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp),
            color = if (itemState.isChecked()) ColorTokens.Accent else Color.Transparent,
            content = {}
        )
        // The text starts at the bar's end. The constraint object is remembered per indicator
        // reference, so it is not rebuilt on every recomposition.
        Text(
            text = itemState.text,
            modifier = Modifier
                .constrainAs(title, remember(indicator) { IndicatorConstraints(indicator) })
                .padding(horizontal = 16.dp),
            color = if (itemState.isChecked()) itemState.checkedTextColor else itemState.uncheckedTextColor,
            fontSize = if (itemState.isChecked()) itemState.checkedBackground else itemState.uncheckedBackground,
            fontWeight = if (itemState.isChecked()) itemState.checkedFontWeight else itemState.uncheckedFontWeight
        )
    }
}
/**
 * Returns an ItemState kept across recompositions and rebuilt only when text, a colour or a size
 * argument changes; both font weights are always Medium. Later changes to the isChecked argument
 * have no effect, since it is not a remember key.
 */
@Composable
fun rememberItemState(
    text: String,
    isChecked: Boolean = false,
    checkedTextColor: Color = ColorTokens.TextPrimary,
    checkedBackground: TextUnit = 14.sp,
    uncheckedTextColor: Color = ColorTokens.TextSecondary,
    uncheckedBackground: TextUnit = 14.sp
): ItemState {
    // A new ItemState is built on every call, and the remember below keeps one until a
    // parameter changes.
    val state: ItemState = ItemState(
        text,
        checkedTextColor = checkedTextColor,
        checkedFontWeight = FontWeight.Medium,
        checkedBackground = checkedBackground,
        uncheckedTextColor = uncheckedTextColor,
        uncheckedFontWeight = FontWeight.Medium,
        uncheckedBackground = uncheckedBackground
    )
    // The initial checked value is only taken on the first composition
    val checked = remember { mutableStateOf(isChecked) }
    // On later calls this writes to a discarded instance unless a parameter changed. The
    // returned instance's checked value is copied back so a new instance keeps it.
    state.setChecked(checked.value)
    // For example, if text goes from "A" to "B" while the item is checked, checked.value is
    // already true, so the new instance gets setChecked(true) before it is returned.
    return remember(text, checkedTextColor, checkedBackground, uncheckedTextColor, uncheckedBackground) { state }
        .also { checked.value = it.isChecked() }
}
