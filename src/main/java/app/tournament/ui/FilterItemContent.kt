package app.tournament.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import app.ui.widgets.SwitchItem
import app.ui.widgets.rememberItemState

/**
 * Rows of the tournament filters list: each filter name becomes a [SwitchItem] whose initial
 * checked state mirrors whether that filter is currently selected. Item states are cached per
 * index on the view model.
 */
fun LazyListScope.FilterItemContent(
    filters: List<String>,
    viewModel: TournamentViewModel,
) {
    itemsIndexed(filters) { index, filterName ->
        val filterStates = viewModel.participantsById
        val isSelected = viewModel.selectedFilters.contains(filterName)
        // A cached state for this index wins. Otherwise one is remembered from the current
        // selection and stored, so isSelected sets only the initial checked value. The cache is
        // keyed by position, not by filter name.
        val filterState = filterStates[index]
            ?: rememberItemState(filterName, isSelected).also { filterStates[index] = it }
        SwitchItem(
            itemState = filterState,
            onCheckedChange = { FilterToggleHandler(viewModel)(it) }
        )
    }
}
