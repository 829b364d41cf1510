/*
 * Adapts a tab's scroll-and-select step to a no-argument callback by running it in the supplied
 * coroutine scope.
 */
package app.sysavan

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches [ScrollToTabContinuation] on [scope] for the tab at position [index].
 */
@OptIn(ExperimentalPagerApi::class)
class TabScrollAction(
    private val scope: CoroutineScope,
    private val scrollState: PagerState,
    private val index: Int,
    private val onSelected: (Int) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // launch returns at once, so invoke does not wait for the work to finish.
        scope.launch {
            ScrollToTabContinuation(scrollState, index, onSelected)
        }
    }
}
