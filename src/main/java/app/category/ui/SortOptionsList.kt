/*
 * Builds the sort sheet: a full-width column on the sheet background with 32 dp top padding,
 * holding one SortOptionRow per title from sortOptionTitles(context). Each option gets an
 * ItemState that starts checked only for the first title. Any option found checked is written into
 * selectedState. Every row is wrapped in a CompositionLocalProvider that sets ToggleChipColors as
 * the ripple theme.
 */
package app.category.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.ItemState
import app.ui.widgets.rememberItemState
import app.theme.ColorTokens as Colors

internal class SortOptionsList(
    private val context: Context?,
    private val selectedState: MutableState<ItemState>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.skipping) {
            val options = sortOptionTitles(context)
            val containerModifier = Modifier
                .background(Colors.sheetBackground, RectangleShape)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 32.dp)

            Column(
                modifier = containerModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each checked item overwrites selectedState, so the last checked option in list
                // order wins; with three options and only option 1 checked, selectedState ends as
                // option 1.
                for (index in 0 until options.size) {
                    val optionText = options[index] as String
                    val isInitial = index == 0

                    val itemState = rememberItemState(
                        text = optionText,
                        isChecked = isInitial,
                        backgroundColor = Colors.background,
                        fontSize = 18.sp,
                        unselectedFontSize = 16.sp,
                        composer = composer,
                        changed = 0x68
                    )

                    // Writing selectedState during composition is how the initial selection, index
                    // 0 on first display, reaches SortOptionRow and its SelectItemHandler.
                    if (itemState.isChecked()) {
                        selectedState.value = itemState
                    }

                    val row = SortOptionRow(itemState, selectedState)

                    // composableLambda wraps the row under a fixed key, so it is tracked as
                    // restartable composable content.
                    CompositionLocalProvider(
                        values = arrayOf(LocalRippleTheme provides ToggleChipColors),
                        content = composableLambda(composer, 571898294, true, row),
                        composer = composer,
                        changed = 0x38
                    )
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
