/*
 * Reports the chosen tab, then moves the pager to it with zero page offset, animated or instant as
 * requested.
 */
package app.sysavan

import com.google.accompanist.pager.PagerState

internal suspend fun tabScrollCoroutine(onTabSelected: (Int) -> Unit, tabIndex: Int, animated: Boolean, pagerState: PagerState) {
    onTabSelected(tabIndex)
    if (animated) {
        pagerState.animateScrollToPage(tabIndex, 0.0f)
    } else {
        pagerState.scrollToPage(tabIndex, 0.0f)
    }
}
