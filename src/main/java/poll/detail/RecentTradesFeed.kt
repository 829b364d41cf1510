/*
 * Public entry point that renders one trade row through PollTradeFeedContent.
 */
package poll.detail

import androidx.compose.runtime.Composable
import com.drabetia.common.model.PollTradeFeed

@Composable
fun RecentTradesFeed(feed: PollTradeFeed?) {
    PollTradeFeedContent(feed)
}
