/*
 * Renders one entry of the lazy help list. It looks up the help item by index and builds two
 * callbacks over the shared expandedState list and checkedState. The first toggles a single entry
 * open or closed. The second selects an entry by expanding it and recording it as checked. Both
 * callbacks go to showHelpList together with the item's title and contents.
 */
package app.howtoplay.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.drabetia.tube11.howtoplay.Tube11HelpViewModel
import contest.content.Tube11Help
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HelpItemContent(
    private val items: List<Tube11Help>,
    private val viewModel: Tube11HelpViewModel,
    private val checkedState: MutableState<Int>,
    private val expandedState: SnapshotStateList<Boolean>,
    private val scope: CoroutineScope,
    private val pagerState: LazyListState
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        val title = item.title
        val content = item.contents

        // Keyed on the expandedState instance, so the toggle is rebuilt only when a different list
        // is passed in. It flips one flag, for example false to true, and idx must be a valid
        // index of expandedState.
        val expand = remember(expandedState) { { idx: Int -> expandedState[idx] = !expandedState[idx] } }

        val onPageChange: (Int) -> Unit = { idx: Int ->
            // Collapse the first expanded entry before expanding the selected one
            if (expandedState.any { it }) {
                // The any check above guarantees that indexOfFirst finds a match here, so it never
                // returns -1.
                expandedState[expandedState.indexOfFirst { it }] = false
            }
            expandedState[idx] = true
            checkedState.value = idx
            if (idx == 1) {
                scope.launch { pagerState.l(0) }
            }
        }

        // The names swap here: the toggle goes in as onPageChanged, the selection handler as
        // onItemClick, and checkedState fills the pagerState parameter.
        showHelpList(
            vm = viewModel,
            title = title,
            items = content,
            selectedIndex = index,
            pagerState = checkedState,
            expandedState = expandedState,
            onPageChanged = expand,
            onItemClick = onPageChange
        )
    }
}
