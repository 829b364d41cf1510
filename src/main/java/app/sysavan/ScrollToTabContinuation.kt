package app.sysavan

import lazygrid.h_2

suspend fun ScrollToTabContinuation(scrollState: h_2, index: Int, onTabInvoke: (Int) -> Unit) {
    scrollState.m(index, 0.0f)
    // Runs with the same index only after the preceding suspending call returns.
    onTabInvoke(index)

}
