/*
 * A composable wrapper that captures the help list's arguments in its constructor. When invoked
 * during composition, it forwards them unchanged to showHelpList, so callers can build the screen
 * once and render it later.
 */
package app.howtoplay.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.drabetia.tube11.howtoplay.Tube11HelpViewModel
import contest.content.HowToPlayContent

internal class HowToPlayScreen(
    private val viewModel: Tube11HelpViewModel,
    private val title: String,
    private val items: List<HowToPlayContent>,
    private val selectedIndex: Int,
    private val pagerState: MutableState<Int>,
    private val expandedState: SnapshotStateList<Boolean>,
    private val onPageChanged: (Int) -> Unit,
    private val onItemClick: (Int) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Here pagerState is the selected-index MutableState<Int>. The expand and click handlers
        // pass straight through without wrapping, so the caller's handlers run directly.
        showHelpList(
            vm = viewModel,
            title = title,
            items = items,
            selectedIndex = selectedIndex,
            pagerState = pagerState,
            expandedState = expandedState,
            onPageChanged = onPageChanged,
            onItemClick = onItemClick
        )
    }
}
