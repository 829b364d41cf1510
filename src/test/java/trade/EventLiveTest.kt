package trade

import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import backend.PayDesk
import com.drabetia.prod.R
import com.google.android.material.tabs.TabLayout
import events.ui.OpenOrdersFragment
import events.ui.TradeFeedFragment
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import java.net.HttpURLConnection
import java.net.URL

/** An event's live prices follow the stream (event/ltp/{id}); its tabs show the open orders and the trade feed. */
@RunWith(RobolectricTestRunner::class)
class EventLiveTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun aMatchedTradeMovesThePricesOnScreenAndTheTabsShowOrdersAndFeed() {
        val token = HomeRun.registeredUser(standIn, "9876500035")
        PayDesk.setBalance(standIn, "9876500035", "TOPUP", 25.0)
        val screen = HomeRun.openEvent(standIn, 101)
        val yesPrice = screen.findViewById<View>(R.id.upper_custom_yes_no_tab)!!.findViewById<TextView>(R.id.winning_amount)!!
        val noPrice = screen.findViewById<View>(R.id.upper_custom_yes_no_tab)!!.findViewById<TextView>(R.id.wallet_amount)!!
        assertTrue(yesPrice.text.toString(), AppRun.runUntil { yesPrice.text.toString().endsWith("6") })

        // Open orders first: the bids the event holds on each side.
        val orders = HomeRun.sheet<OpenOrdersFragment>(screen)
        assertTrue(AppRun.runUntil { AppRun.texts(orders.requireView()).containsAll(listOf("6", "12", "4", "9")) })

        // A Yes at 4 meets the No at 6 in the book: the stream carries the new last traded prices.
        val c = URL("http://127.0.0.1:${BackendStandIn.PORT}/opinion").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", token)
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"choice":"yes","event_id":101,"value":"4.0","quantity":1}""".toByteArray()) }
        assertEquals(200, c.responseCode)
        assertTrue(yesPrice.text.toString(), AppRun.runUntil(15) { yesPrice.text.toString().trim().endsWith("4") })
        assertTrue(noPrice.text.toString(), noPrice.text.toString().trim().endsWith("6"))
        assertTrue(standIn.calls().any { it.startsWith("GET event/ltp/101") })

        // The second tab is the trade feed.
        screen.findViewById<TabLayout>(R.id.tab_layout_event_details)!!.getTabAt(1)!!.select()
        val feed = HomeRun.sheet<TradeFeedFragment>(screen)
        assertTrue(AppRun.runUntil { feed.view != null && "Asha" in AppRun.texts(feed.requireView()) })
    }
}
