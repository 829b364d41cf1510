/*
 * Single-selection handler: it unchecks the stored tab, checks the tapped one and stores that as
 * the new selection.
 */
package app.category.ui

import androidx.compose.runtime.MutableState
import app.ui.widgets.ItemState

internal class SelectItemLambda(private val selectedItemState: MutableState<ItemState>) : (ItemState) -> Unit {
    override fun invoke(itemstate: ItemState) {
        selectedItemState.value.setChecked(false) // selectedItemState holds the current selected tab
        // Order matters here. If the tapped tab is already selected, it is unchecked and then
        // checked again, so it ends up checked.
        itemstate.setChecked(true)
        selectedItemState.value = itemstate
    }
}
