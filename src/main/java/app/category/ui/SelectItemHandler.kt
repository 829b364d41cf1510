/*
 * Single-choice selection: unchecks the item now held in selectedState, checks the tapped item,
 * then stores it as the new selection.
 */
package app.category.ui

import androidx.compose.runtime.MutableState
import app.ui.widgets.ItemState

internal class SelectItemHandler(
    private val selectedState: MutableState<ItemState>
) : (ItemState) -> Unit {

    override fun invoke(item: ItemState) {
        selectedState.value.setChecked(false)
        item.setChecked(true)
        selectedState.value = item
    }
}
