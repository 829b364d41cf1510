package app.sysavan

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * Updates the selected tab via [onSelected] and scrolls [scrollState] to the page at position [index].
 * Uses animated scrolling when [animate] is true, and instant scrolling otherwise.
 */
@OptIn(ExperimentalPagerApi::class)
suspend fun tabMutableScrollCoroutine(
    onSelected: (Int) -> Unit,
    index: Int,
    animate: Boolean,
    scrollState: PagerState,
) {
    // Selection is reported before scrolling, so the callback fires even if the scroll is later
    // cancelled. tabScrollCoroutine2 uses the opposite order.
    onSelected(index)
    if (animate) {
        scrollState.animateScrollToPage(page = index, pageOffset = 0f)
    } else {
        scrollState.scrollToPage(page = index, pageOffset = 0f)
    }
}
