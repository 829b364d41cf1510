/*
 * Renders the tag at a given index as a padded TagChip whose click passes that tag to onClick.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.Tags
import app.ui.widgets.TagChip

class SearchResultsItems(
    private val list: List<Tags>,
    private val onClick: (Tags) -> Unit
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // An index outside the list throws IndexOutOfBoundsException, so callers must pass indices
        // below list.size.
        val item = list[index]
        TagChip(
            tagName = item.tagName,
            onTagClick = SearchItemClickAction(onClick, item),
            modifier = Modifier.padding(end = 8.dp)
        )
    }
}
