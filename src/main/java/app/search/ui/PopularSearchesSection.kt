/*
 * A thin composable that passes the popular searches list and the view model straight to
 * PopularSearches, adding no layout of its own.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import com.drabetia.uisearch.model.PopularSearchesModel
import com.drabetia.uisearch.ui.SearchViewModel

@Composable
fun PopularSearchesSection(popularSearches: List<PopularSearchesModel>, viewModel: SearchViewModel) {
    PopularSearches(
        list = popularSearches,
        viewModel = viewModel,
    )
}
