/*
 * Applies a newly picked sort item: its text becomes the view model's selected sport, the previous
 * item is unchecked, and then the new item is stored.
 */
package app.tournament.ui

import app.ui.widgets.ItemState
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

class SortTypeChangeHandler(
    private val viewModel: TournamentViewModel,
    private val sortState: androidx.compose.runtime.MutableState<ItemState>,
) : (ItemState) -> Unit {
    override fun invoke(it: ItemState) {
        val sortType: String = it.text
        viewModel.selectedSport = sortType
        sortState.value.setChecked(isChecked = false)
        sortState.value = it
    }
}
