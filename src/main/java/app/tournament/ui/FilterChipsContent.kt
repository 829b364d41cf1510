/*
 * Renders a white, full-size column, padded 32 dp at the top, with one selectable row per label,
 * here Filters and Sort By. Each row gets remembered item state, and only the first label starts
 * selected. Whichever row reports checked is written into the shared filterState, which is also
 * handed to ItemRow as the selected item, so the rows coordinate selection through it. Every row
 * is drawn with FilterRippleTheme as the ripple theme.
 */
package app.tournament.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.ItemState
import app.ui.widgets.rememberItemState
import app.theme.ColorTokens
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

class FilterChipsContent(
    private val viewModel: TournamentViewModel,
    private val filterState: MutableState<ItemState>
) {
    @Composable
    operator fun invoke() {
        val labels = listOf("Filters", "Sort By")
        val rowModifier = Modifier.background(ColorTokens.white, RectangleShape).fillMaxWidth().fillMaxHeight()
            .padding(top = 32.dp)
        Column(modifier = rowModifier) {
            labels.forEachIndexed { idx, label ->
                val itemState = rememberItemState(
                    text = label,
                    isSelected = (idx == 0),
                    selectedColor = ColorTokens.primary,
                    textSize = 18.sp,
                    indicatorSize = 16.sp
                )
                // This write happens during composition: filterState starts as Filters, and if
                // both rows reported checked, Sort By would win because it is assigned last.
                if (itemState.isChecked) filterState.value = itemState
                // Providing the ripple theme here scopes it to this row's subtree only.
                CompositionLocalProvider(LocalRippleTheme provides FilterRippleTheme) {
                    ItemRow(item = itemState, selectedItem = filterState)
                }
            }
        }
    }
}
