/*
 * Renders one row of a sort options list as a checkbox. Its label comes from texts, and its first
 * check mark shows whether the sort type equals the view model's search query. Check changes go to
 * a SortSelectionHandler built with the view model and sort state.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.widgets.CheckboxItem
import app.ui.widgets.rememberCheckboxState
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel
import com.drabetia.betterhome.ui.SortSelectionHandler
import com.drabetia.betterhome.ui.sortCheckboxStates

class SortFilterItem(
    private val sortTypes: List<String>,
    private val texts: List<String>,
    private val viewModel: HomeActivityBetterViewModel,
    private val sortState: MutableState<Boolean>
) {

    @Composable
    fun LazyItemScope.items(
        index: Int
    ) {
        // sortTypes and texts are indexed together, so both need more than index entries or this
        // throws IndexOutOfBoundsException.
        val sortType = sortTypes[index]
        val text = texts[index]
        // isSelected only seeds a newly created state; a cached state keeps its own value.
        val isSelected = sortType == viewModel.searchQuery
        // Checkbox states are cached per index and only created when missing
        val checkboxState = sortCheckboxStates[index]
            ?: rememberCheckboxState(text, isSelected).also { sortCheckboxStates[index] = it }
        CheckboxItem(
            checkboxState = checkboxState, onCheckChange = SortSelectionHandler(
                viewModel, sortState
            )
        )
    }
}
