/*
 * A composable entry point that holds the view model and the intent callback, and renders
 * SearchSuggestions with them when invoked.
 */
package app.search.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import com.drabetia.uisearch.ui.SearchViewModel

internal class SearchScreenWrapper(
    private val viewModel: SearchViewModel,
    private val onIntent: (Intent) -> Unit
) {

    @Composable
    operator fun invoke() {
        SearchSuggestions(viewModel, onIntent)
    }
}
