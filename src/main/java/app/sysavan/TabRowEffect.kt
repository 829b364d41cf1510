package app.sysavan

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Coroutine wrapper for scrolling to a tab and selecting it.
 * @property index The target page index.
 * @property onSelected Callback for tab selection.
 */
@OptIn(ExperimentalPagerApi::class)
class TabRowEffect(
    private val scope: CoroutineScope,
    private val scrollState: PagerState,
    private val index: Int,
    private val onSelected: (Int) -> Unit,
) : () -> Unit {

    /**
     * Each invoke launches a separate coroutine in scope. Cancelling scope stops pending scrolls,
     * and then their onSelected calls never happen.
     */
    override fun invoke() {
        scope.launch {
            tabScrollCoroutine2(scrollState = scrollState, index = index, onSelected = onSelected)
        }
    }
}
