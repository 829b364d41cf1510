/*
 * Supplies the event detail tabs of a ViewPager2, choosing pages by tab type from the shared
 * eventDetails, which must be set before pages are created. With no details the count is zero, so
 * createFragment is never asked for a page.
 */
package events.ui2

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drabetia.events.model.EventDetailsUiModelTwo

import events.ui.OpenOrdersFragment
import events.ui.TradeFeedFragment

class EventDetailsPagerAdapter(
    activity: FragmentActivity,
    private val tabType: String,
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    var eventDetails: EventDetailsUiModelTwo? = null

    override fun createFragment(position: Int): Fragment = if (position == 0) {
        if (tabType == "Trade_feed") {
            TradeFeedFragment.newInstance(eventDetails!!)
        } else {
            val details = eventDetails!!
            val fragment = OpenOrdersFragment()
            val bundle = Bundle()
            bundle.putParcelable("OPEN_ORDERS_FRAGMENT_DATA", details)
            fragment.arguments = bundle
            fragment
        }
    } else {
        TradeFeedFragment.newInstance(eventDetails!!)
    }

    override fun getItemCount(): Int {
        if (eventDetails != null) {
            // Trade_feed or Open_orders gives a single page. Any other tab type gives two pages:
            // open orders at position 0 and the trade feed at position 1.
            if (tabType == "Trade_feed" || tabType == "Open_orders") {
                return 1
            }
            return 2
        }
        return 0
    }
}
