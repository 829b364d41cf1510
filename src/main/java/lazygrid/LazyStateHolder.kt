package lazygrid

import com.google.accompanist.pager.PagerScope as ItemScope
import com.google.accompanist.pager.PagerState as LazyGridState

/**
 * This holder is passed to content as its ItemScope; its page and offset are the state's.
 */
class LazyStateHolder(private val state: LazyGridState) : ItemScope {
    override val currentPage: Int get() = state.currentPage
    override val currentPageOffset: Float get() = state.currentPageOffset
}
