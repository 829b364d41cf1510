/*
 * Wraps a pager and a fixed page index; invoking it jumps straight to that page.
 */
package history.scene

import com.google.accompanist.pager.PagerState

class HistoryRefreshCoroutine(
    private val refresher: PagerState,
    private val position: Int,
) {

    suspend operator fun invoke() {
        refresher.scrollToPage(position, 0f)
    }

}
