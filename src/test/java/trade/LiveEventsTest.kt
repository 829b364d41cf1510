package trade

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.ConfigBook
import com.drabetia.events.details.EventsDetailsActivity
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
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

/** The Live tab shows a tab per sub-category of GET v1/live; a card's Yes opens the event, a poll card the poll. */
@RunWith(RobolectricTestRunner::class)
class LiveEventsTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The shown card (a view [isCard] holds) whose title is [title]. */
    private fun card(root: View, title: String, isCard: (View) -> Boolean): View? =
        views(root).firstOrNull { v -> v.isShown && isCard(v) && views(v).any { it is TextView && it.id == R.id.tv_title && it.text.toString() == title } }

    @Test
    fun aLiveCardsYesOpensTheEventAndAPollCardOpensThePoll() {
        ConfigBook.set(standIn, "new_home_ui", false) // the server offers this user the View home
        val home = AppRun.launch(AppRun.register(standIn, "9876500032")) as HomeContainerActivity
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        check(AppRun.runUntil { nav.menu.findItem(R.id.liveEventsFragment) != null })
        nav.selectedItemId = R.id.liveEventsFragment
        val root = home.window.decorView
        assertTrue(AppRun.texts(root).toString(), AppRun.runUntil(20) { AppRun.texts(root).containsAll(listOf("T20 League", "Markets", "YT")) })
        assertTrue("GET v1/live" in standIn.calls())

        // The first tab (T20 League) holds the match event with its prices.
        var event: View? = null
        assertTrue("event card", AppRun.runUntil { card(root, "Will the home side win the opening T20 match?") { v -> v.parent is RecyclerView && views(v).any { it.id == R.id.btn_yes } }.also { event = it } != null })
        views(event!!).first { it.id == R.id.btn_yes }.performClick()
        val opened = AppRun.nextActivity() ?: error("Yes opened nothing")
        assertEquals(EventsDetailsActivity::class.java.name, opened.component!!.className)
        // The event's id and the side (0, yes) travel in the factory's bundle.
        assertEquals(101, opened.getBundleExtra("events_bundle_key")!!.getInt("events_id_key"))
        assertEquals(0, opened.getBundleExtra("events_bundle_key")!!.getInt("opinion_option", -1))

        // The YT tab holds the video poll.
        views(root).filterIsInstance<TabLayout>().flatMap { t -> (0 until t.tabCount).map { t.getTabAt(it)!! } }
            .first { it.customView?.let { v -> "YT" in AppRun.texts(v) } == true }.select()
        var poll: View? = null
        assertTrue(AppRun.runUntil { card(root, "Which video gets the most views this week?") { it.id == R.id.cl_parent }.also { poll = it } != null })
        poll!!.performClick()
        val pollOpened = AppRun.nextActivity() ?: error("the poll card opened nothing")
        assertEquals(PollingDetailsActivity::class.java.name, pollOpened.component!!.className)
        assertEquals(201, pollOpened.getIntExtra("poll_id", 0))
    }
}
