/*
 * Draws a column of filter tabs built from the context's tab titles and records the selected one
 * in a MutableState owned by the caller. Each row gets remembered item state and a
 * SelectItemLambda that moves the checked mark between rows. The caller reads the chosen tab back
 * from selectedItemState.
 */
package app.category.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.ItemRow
import app.ui.widgets.ItemState
import app.ui.widgets.rememberItemState

internal class CategoryListContent2(
    private val context: Context,
    private val selectedItemState: MutableState<ItemState>
) {
    @Composable
    operator fun invoke() {
        val tabTitles = context.filterTabTitles()
        val modifier: Modifier = Modifier.background(ColorTokens.filterBackground, RectangleShape)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 32.dp)
        Column(modifier) {
            // The first argument is true only for index 0, so the first title is treated
            // differently from the rest.
            tabTitles.forEachIndexed { index, item ->
                val itemState = item.rememberItemState(
                    index == 0,
                    ColorTokens.filterItemColor,
                    18.sp,
                    16.sp
                )
                // This runs during composition. Any checked row is written into the shared state,
                // so if several rows are checked, the last of them wins.
                if (itemState.isChecked) {
                    selectedItemState.value = itemState
                }
                // Keyed on selectedItemState, so the same handler is reused across recompositions
                // as long as that state object stays the same.
                val onSelect = remember(selectedItemState) { SelectItemLambda(selectedItemState) }
                ItemRow(itemState, Modifier.height(50.dp).fillMaxWidth(), onSelect)
            }
        }
    }
}
