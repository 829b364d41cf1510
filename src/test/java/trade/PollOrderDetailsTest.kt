package trade

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.opinion.detail.EventsFragment
import backend.BackendStandIn
import backend.ConfigBook
import backend.PayDesk
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.home.bottom_tab_opinion.v2.OpinionNewFragment
import com.drabetia.home.bottom_tab_opinion.v2.PollOpinionEventDetailActivity
import com.drabetia.home.poll.PollingDetailsActivity
import com.drabetia.prod.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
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

/** A poll the user holds orders in opens from the Opinions tab with its choices (GET /polls/orders/{id}). */
@RunWith(RobolectricTestRunner::class)
class PollOrderDetailsTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun aPollCardOpensTheUsersChoicesAndThePoll() {
        // This must come before the launch, whose result is cast to HomeContainerActivity.
        ConfigBook.set(standIn, "new_home_ui", false) // the server offers this user the View home
        val home = AppRun.launch(AppRun.register(standIn, "9876500033")) as HomeContainerActivity
        // A balance of 10 is exactly enough for the one unit at 10 posted below.
        PayDesk.setBalance(standIn, "9876500033", "TOPUP", 10.0)
        // One unit of Travel vlog at the base price 10, as the order sheet sends it.
        val c = URL("http://127.0.0.1:${BackendStandIn.PORT}/polls/orders/").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", HomeRun.tokenOf(standIn, "9876500033"))
        c.setRequestProperty("Content-Type", "application/json")
        // option_id goes as a string, while poll_id, quantity and order_price go as numbers.
        c.outputStream.use { it.write("""{"poll_id":201,"option_id":"2","quantity":1,"order_price":10}""".toByteArray()) }
        // Any 2xx code counts as placed.
        check(c.responseCode in 200..299) { "order not placed: ${c.responseCode}" }

        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        // The menu item is waited for first so that the selection below has an item to select.
        check(AppRun.runUntil { nav.menu.findItem(R.id.opinionNewFragment) != null })
        nav.selectedItemId = R.id.opinionNewFragment
        val opinions = HomeRun.sheet<androidx.navigation.fragment.NavHostFragment>(home).childFragmentManager
        // The wait ends only once the fragment's view exists, so requireView on the next lines
        // cannot throw.
        check(AppRun.runUntil { opinions.fragments.any { it is OpinionNewFragment && it.view != null } })
        val tabs = opinions.fragments.filterIsInstance<OpinionNewFragment>().first()
        // Tab index 1 is the page whose eventType is 1, which the card search below looks for.
        tabs.requireView().findViewById<TabLayout>(R.id.tab_opinions)!!.getTabAt(1)!!.select()

        // The open page's poll card, by its title.
        var card: View? = null
        check(AppRun.runUntil {
            // The page fragment is looked up again on each poll because it is created only after
            // the tab is selected.
            val page = tabs.childFragmentManager.fragments.filterIsInstance<EventsFragment>().firstOrNull { it.eventType == 1 }?.view
            // The card is the first cl_opinion_card with the poll's title somewhere inside it; the
            // `as?` cast skips views that are not TextViews.
            card = page?.let { views(it) }?.firstOrNull { v -> v.id == R.id.cl_opinion_card && views(v).any { (it as? TextView)?.text == "Which video gets the most views this week?" } }
            card != null
        }) { "no poll card" }
        card!!.performClick()
        // A null intent means the click started no activity.
        val next = AppRun.nextActivity() ?: error("the card opened nothing")
        assertEquals(PollOpinionEventDetailActivity::class.java.name, next.component!!.className)

        // Under Robolectric the started intent is only recorded, so the test launches it itself.
        val details = AppRun.launch(next) as PollOpinionEventDetailActivity
        // On failure the message lists every text on the screen.
        assertTrue(AppRun.texts(details.window.decorView).toString(), AppRun.runUntil { "Travel vlog" in AppRun.texts(details.window.decorView) })
        assertTrue("GET polls/orders/201" in standIn.calls())
        assertTrue("Which video gets the most views this week?" in AppRun.texts(details.window.decorView))

        // The poll is open, so its title opens the poll.
        details.findViewById<View>(R.id.tv_view_event)!!.performClick()
        val poll = AppRun.nextActivity() ?: error("view event opened nothing")
        // The link leads to the poll's own page, not to another order-details screen.
        assertEquals(PollingDetailsActivity::class.java.name, poll.component!!.className)
        // The poll id arrives as an Int extra; the default 0 would fail the check if the extra
        // were missing.
        assertEquals(201, poll.getIntExtra("poll_id", 0))
    }
}
