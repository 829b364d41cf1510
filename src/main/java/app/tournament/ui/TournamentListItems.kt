/*
 * Item content for a lazy list of sort types. For each index it reuses or creates a checkbox state
 * held in the view model's prizesById and draws a CheckboxItem whose clicks go to
 * SortTypeChangeHandler.
 */
package app.tournament.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.widgets.CheckboxItem
import app.ui.widgets.rememberItemState
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

/**
 * Row of the sort type list; item states are cached in the view model by index.
 */
class TournamentListItems(
    private val sortTypes: List<String>,
    private val viewModel: TournamentViewModel,
    private val tournamentNames: List<String>,
    private val lazyListState: androidx.compose.runtime.MutableState<String>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        parameter: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // sortTypes and tournamentNames must both have an entry at every index the list asks for.
        val sportId = sortTypes[index]
        val cache = viewModel.prizesById
        var item = cache[index]
        // A state is built only the first time an index appears, so a cached item keeps its own
        // selection when selectedSport changes later.
        if (item == null) {
            item = rememberItemState(
                title = tournamentNames[index],
                isSelected = sportId == viewModel.selectedSport,
            )
            cache[index] = item
        }
        CheckboxItem(
            itemState = item,
            onClick = SortTypeChangeHandler(viewModel, lazyListState),
        )
    }
}
