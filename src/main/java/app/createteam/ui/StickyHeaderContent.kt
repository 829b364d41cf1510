/*
 * Renders one category's sticky header in a lazy list. The select and deselect actions share the
 * selectedCounts pair, so both update one running count. The toggle action is bound to the view
 * model and this header's title.
 */
package app.createteam.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.drabetia.tube11.create_team.CreateTeamViewModel

class StickyHeaderContent(
    private val headerTitle: String,
    private val headerSubtitle: String,
    private val viewModel: CreateTeamViewModel,
    private val selectedCounts: MutableState<Pair<Int, Int>>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        CategoryHeader(
            title = headerTitle,
            modifier = Modifier,
            subtitle = headerSubtitle,
            viewModel = viewModel,
            selectVideoU = remember(selectedCounts) { SelectVideoAction(selectedCounts) },
            deselectVideoU = remember(selectedCounts) { DeselectVideoAction(selectedCounts) },
            toggleCategoryU = ToggleCategoryAction(viewModel, headerTitle)
        )
    }
}
