/*
 * Draws one lazy-list entry: the category at the given index, with a click handler bound to that
 * item.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.drabetia.betterhome.ui.CategoryItemSection as CategoryItem
import opinion.models.HomeScreenCategoryModel

class SubCategoryItem(
    private val items: List<HomeScreenCategoryModel>,
    private val onItemClick: (HomeScreenCategoryModel) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items; an index outside the list throws.
        val item = items[index]
        // The click lambda is remembered per handler and item, so the same instance is kept across
        // recompositions until either one changes.
        val onClick = remember(onItemClick, item) { { onItemClick(item) } }
        CategoryItem(item, onClick)
    }
}
