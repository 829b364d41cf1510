/*
 * Builds the search suggestion list as a single LazyColumn. Each map entry becomes a section made
 * of a divider (for every section except the first), a title row, and one SuggestionItem per
 * suggestion. Each suggestion's click is handled by a SearchResultClick that carries the section
 * title as its type.
 */
package app.search.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.drabetia.uisearch.ui.SearchViewModel
import app.search.autosuggest.AutoSuggestionResponseItem

class SearchScreenContent(
    private val sections: Map<Int, Pair<String?, List<AutoSuggestionResponseItem>>>,
    private val viewModel: SearchViewModel,
    private val context: Context,
    private val onIntent: (Intent) -> Unit
) {

    @Composable
    operator fun invoke() {
        LazyColumn(
            Modifier.wrapContentSize()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp)
        ) {
            // With more than one key, sections are sorted ascending, so keys {3, 1, 2} render in
            // the order 1, 2, 3. With zero or one key there is nothing to sort.
            val orderedKeys = if (sections.keys.size <= 1) {
                sections.keys.toList()
            } else {
                sections.keys.sorted()
            }
            for ((index, sectionKey) in orderedKeys.withIndex()) {
                // If a section is missing, the title is null and the item list is empty, so only
                // the title row and any divider appear.
                val section = sections[sectionKey]
                val title = section?.first
                if (index > 0) {
                    item(content = SearchComposables.dividerContent)
                }
                item {
                    // SectionTitle receives the section's position in the sorted order, not its
                    // map key.
                    SectionTitle(index, title)(this)
                }
                val items = section?.second?.toList().orEmpty()
                // This index shadows the section index and counts from zero within each section.
                itemsIndexed(items) { index, item ->
                    val click = SearchResultClick(
                        type = title,
                        item = item,
                        viewModel = viewModel,
                        context = context,
                        onIntent = onIntent
                    )
                    SuggestionItem(index, item, click)
                }
            }
        }
    }
}
