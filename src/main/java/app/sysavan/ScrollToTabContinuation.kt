/*
 * Scrolls the pager to the given page at zero offset, then reports that index.
 */
package app.sysavan

import com.google.accompanist.pager.PagerState

suspend fun ScrollToTabContinuation(scrollState: PagerState, index: Int, onTabInvoke: (Int) -> Unit) {
    scrollState.scrollToPage(index, 0.0f)
    onTabInvoke(index)

}
