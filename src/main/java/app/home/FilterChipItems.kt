/*
 * Renders one filter switch for the entry at index in filterList, starting checked when the view
 * model's search history already contains that title. Its switch state is cached in a shared map
 * keyed by index, and toggles go to a FilterToggleHandler bound to the same view model.
 */
package app.home

import androidx.compose.runtime.Composable
import com.drabetia.betterhome.ui.FilterToggleHandler
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel
import com.drabetia.betterhome.ui.filterHomeScreenStateMap as filterStateMap
import app.ui.widgets.SwitchItem
import app.ui.widgets.rememberItemState

@Composable
private fun FilterChipItems(
    homeActivityBetterViewModel: HomeActivityBetterViewModel,
    filterList: List<String>,
    index: Int
) {
    // index must be within filterList's bounds, or this lookup throws.
    val filterTitle = filterList[index]
    val initialVal = homeActivityBetterViewModel.searchHistory.contains(filterTitle)

    // A cached entry for this index wins, and initialVal is then ignored; only a missing entry
    // leads to a new remembered state being stored under the index.
    val filterItemState = filterStateMap[index] ?: rememberItemState(
        text = filterTitle,
        isChecked = initialVal,
    ).also {
        filterStateMap[index] = it
    }

    SwitchItem(
        itemState = filterItemState,
        onCheckedChange = FilterToggleHandler(viewModel = homeActivityBetterViewModel),
    )
}
