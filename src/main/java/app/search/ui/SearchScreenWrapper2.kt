/*
 * Composable wrapper that renders SearchResults with the stored view model and intent callback
 * when it is invoked.
 */
package app.search.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import com.drabetia.uisearch.ui.SearchViewModel

private class SearchScreenWrapper2(
    private val viewModel: SearchViewModel,
    private val onIntent: (Intent) -> Unit
) {
    @Composable
    operator fun invoke() {
        SearchResults(viewModel, onIntent = onIntent)
    }
}
