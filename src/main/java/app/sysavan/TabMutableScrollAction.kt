/*
 * Lets a tab click be passed as a plain no-argument callback. Each invocation starts a coroutine
 * in the given scope that reports the selection first and then moves the pager.
 */
package app.sysavan

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches [tabMutableScrollCoroutine] to synchronize the tab row scroll and selection state.
 */
@OptIn(ExperimentalPagerApi::class)
class TabMutableScrollAction(
    private val scope: CoroutineScope,
    private val onSelected: (Int) -> Unit,
    private val index: Int,
    private val animate: Boolean,
    private val scrollState: PagerState,
) : () -> Unit {

    override fun invoke() {
        // Each call launches a separate coroutine, and nothing here cancels one that is still
        // running.
        scope.launch {
            // The animate flag decides between animated and instant paging.
            tabMutableScrollCoroutine(onSelected = onSelected, index = index, animate = animate, scrollState = scrollState)
        }
    }
}
