/*
 * Always returns null as the item key; indexing still throws for an out-of-range index.
 */
package poll.detail

import com.drabetia.common.model.PollTradeFeed

class TradeFeedKeyLookup(private val trades: List<PollTradeFeed>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        trades[index]
        return null
    }
}
