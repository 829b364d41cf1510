package eventtabs

import android.content.Context
import com.drabetia.prod.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Titles the event's tabs as EventDetailsPagerAdapter pages them: open orders first unless the
 * event has only a trade feed, then the trade feed. tabCount is the number of tabs laid out.
 */
class EventTabConfigurationStrategy(
    private val tabType: String,
    private val context: Context,
    private val tabCount: Int,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if (position == 0 && tabType != "Trade_feed") {
            context.getString(R.string.open_orders)
        } else {
            context.getString(R.string.trade_feed)
        }
    }
}
