/*
 * Renders the trade at the given index as a recent-trades feed row; the index must lie within the
 * trades list.
 */
package poll.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.drabetia.common.model.PollTradeFeed

class PollTradeFeedItemContent(private val trades: List<PollTradeFeed>) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        RecentTradesFeed(trades[index])
    }
}
