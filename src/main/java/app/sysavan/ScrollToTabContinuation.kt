package app.sysavan

import com.google.accompanist.pager.PagerState as h_2

suspend fun ScrollToTabContinuation(scrollState: h_2, index: Int, onTabInvoke: (Int) -> Unit) {
    scrollState.scrollToPage(index, 0.0f)
    // Runs with the same index only after the preceding suspending call returns.
    onTabInvoke(index)

}
