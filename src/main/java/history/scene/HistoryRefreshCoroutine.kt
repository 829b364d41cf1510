package history.scene

import com.google.accompanist.pager.PagerState as h_2

/**
 * The second argument passed to m is always 0f; invoke suspends, so it needs a coroutine.
 */
class HistoryRefreshCoroutine(
    private val refresher: h_2,
    private val position: Int,
) {

    suspend operator fun invoke() {
        refresher.scrollToPage(position, 0f)
    }

}
