/*
 * Renders one cell of a lazy category list by index: slot 4 draws an expand arrow and every other
 * slot draws a clickable category item. Clicking the arrow writes to the view model's toggle flag
 * and to the shared selection and expansion states.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import opinion.models.HomeScreenCategoryModel
import com.drabetia.betterhome.ui.CategoryExpandArrow
import com.drabetia.betterhome.ui.CategoryItem
import com.drabetia.betterhome.ui.HomeComposableViewModel

class CategoryItemComposable(private val categories: List<HomeScreenCategoryModel>,
                             private val onSelect: (HomeScreenCategoryModel) -> Unit,
                             private val viewModel: HomeComposableViewModel,
                             private val selectedIndex: MutableState<Int>,
                             private val expandedState: MutableState<Boolean>,
                             private val items: List<HomeScreenCategoryModel>)
    : @Composable LazyItemScope.(Int, Composer, Int) -> Unit {

    @Composable
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // This read happens before the branch, so categories must hold an entry at every index
        // passed in, slot 4 included.
        val category = categories[index]
        if (index == 4) {
            CategoryExpandArrow( {
                viewModel.onExpandToggle.value = true
                // Example: a click while expandedState is false sets selectedIndex to 5 and
                // expandedState to true, and a second click sets it back to false.
                selectedIndex.value = 5
                expandedState.value = !expandedState.value
            })
        } else {
            // Keyed on onSelect and category, so one click lambda is reused across recompositions
            // until either of them changes.
            val onClick = remember(onSelect, category) { { onSelect(category) } }
            CategoryItem(category, onClick)
        }
    }
}
