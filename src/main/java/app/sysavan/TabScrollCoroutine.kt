package app.sysavan

internal suspend fun tabScrollCoroutine(onTabSelected: (Int) -> Unit, tabIndex: Int, animated: Boolean, pagerState: cm.h_2) {
    // The callback runs first, so it still fires if the coroutine is cancelled during the pager
    // call.
    onTabSelected(tabIndex)
    if (animated) {
        pagerState.f(tabIndex, 0.0f)
    } else {
        pagerState.m(tabIndex, 0.0f)
    }
}
