/*
 * Keeps the view model's selected filter list in step with an item's check state: checking adds
 * the item's text, unchecking removes it.
 */
package app.tournament.ui

import app.ui.widgets.ItemState
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

class FilterToggleHandler(
    private val viewModel: TournamentViewModel
) : Function1<ItemState, Unit> {

    override operator fun invoke(item: ItemState) {
        if (item.isChecked()) {
            with(item.text) {
                // The contains check prevents duplicates, so checking the same item twice leaves a
                // single entry.
                if (!viewModel.selectedFilters.contains(this)) viewModel.selectedFilters.add(this)
            }
        } else {
            viewModel.selectedFilters.remove(item.text)
        }
    }
}
