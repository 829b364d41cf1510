/*
 * Renders one chip per popular search. A tap clears focus and copies the chip's name into the
 * search query when the name is non-blank and differs from the query ignoring case. It then turns
 * hints on and fetches results.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import app.ui.widgets.ChipItem
import com.drabetia.uisearch.model.PopularSearchesModel
import com.drabetia.uisearch.ui.SearchViewModel
import androidx.compose.ui.focus.FocusManager

@Composable
fun PopularSearchesContent(popularSearches: List<PopularSearchesModel>, navigator: FocusManager, viewModel: SearchViewModel) {
    popularSearches.forEach {
        ChipItem(it.name.orEmpty(),it.imageUrl.orEmpty(),{
            navigator.clearFocus(false)
            if(it.name.isNullOrBlank().not() && it.name.equals(viewModel.searchQuery.value, true).not()){
                viewModel.searchQuery.value = it.name!!
            }
            viewModel.showHintsState.value=true
            viewModel.fetchSearchResults()
        })
    }
}
