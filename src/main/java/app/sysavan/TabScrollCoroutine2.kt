package app.sysavan

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * Moves the [scrollState] to the page at position [index] and then reports the change via [onSelected].
 */
@OptIn(ExperimentalPagerApi::class)
suspend fun tabScrollCoroutine2(
    scrollState: PagerState,
    index: Int,
    onSelected: (Int) -> Unit,
) {
    // Jumps without animation. onSelected runs only after the scroll returns, and is skipped if
    // the coroutine is cancelled during it.
    scrollState.scrollToPage(page = index, pageOffset = 0f)
    onSelected(index)
}
