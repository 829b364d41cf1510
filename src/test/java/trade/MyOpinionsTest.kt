package trade

import android.view.View
import androidx.fragment.app.Fragment
import app.opinion.detail.EventsFragment
import backend.BackendStandIn
import backend.ConfigBook
import backend.PayDesk
import com.drabetia.betterhome.ui.BetterHomeActivity
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity
import com.drabetia.home.bottom_tab_opinion.v2.OpinionNewFragment
import com.drabetia.prod.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import home.ComposeRun
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.Frames
import java.net.HttpURLConnection
import java.net.URL

/** The Opinions tab of the View shell (its tabs labelled) and of the Compose home lists the user's open events; a page with none shows the not-found view. */
@RunWith(RobolectricTestRunner::class)
class MyOpinionsTest {
    private val standIn = BackendStandIn.start()

    private val screens = Frames.Screens()

    @After
    fun stop() {
        screens.endAll()
        standIn.stop()
    }

    @Test
    fun theOpinionsTabListsTheOpenEventAndNotFoundForClosedOnes() {
        ConfigBook.set(standIn, "new_home_ui", false) // the server offers this user the View home
        val home = AppRun.launch(AppRun.register(standIn, "9876500031")) as HomeContainerActivity
        PayDesk.setBalance(standIn, "9876500031", "TOPUP", 25.0)
        placed(HomeRun.tokenOf(standIn, "9876500031"), 101)
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        check(AppRun.runUntil { nav.menu.findItem(R.id.opinionNewFragment) != null })
        nav.selectedItemId = R.id.opinionNewFragment

        // Page 0 holds the closed events (is_expired=true): the user has none, the stand-in answers 404.
        assertTrue("not found on closed", AppRun.runUntil {
            page(home, 0)?.view?.findViewById<View>(R.id.opinion_not_found_layout)?.visibility == View.VISIBLE
        })
        assertTrue("GET opinion" in standIn.calls())

        // The tabs read Closed events and Open events, each with its icon.
        val tabs = (home.supportFragmentManager.findFragmentById(R.id.fragNavHost)!!.childFragmentManager.primaryNavigationFragment as OpinionNewFragment)
            .requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_opinions)!!
        assertEquals(listOf("Closed events", "Open events"), AppRun.texts(tabs))
        assertTrue((0..1).all { tabs.getTabAt(it)!!.customView!!.findViewById<android.widget.ImageView>(android.R.id.icon)!!.drawable != null })

        // The other tab holds the open events (is_expired=false): the event the user took a side on.
        tabs.getTabAt(1)!!.select()
        assertTrue("open event listed", AppRun.runUntil {
            page(home, 1)?.view?.let { "Will the home side win the opening T20 match?" in AppRun.texts(it) } == true
        })
        assertTrue(page(home, 1)!!.requireView().findViewById<View>(R.id.opinion_not_found_layout)!!.visibility != View.VISIBLE)
    }

    /** On the Compose home: after a trade its Opinions tab lists the open event with the amount put in; a card opens the event's opinions. */
    @Test
    fun theComposeHomesOpinionsTabListsTheTradeAndOpensIt() {
        val next = AppRun.register(standIn, "9876500054")
        PayDesk.setBalance(standIn, "9876500054", "TOPUP", 25.0)
        placed(HomeRun.tokenOf(standIn, "9876500054"), 101)
        val home = screens.open(BetterHomeActivity::class.java, next)
        assertTrue(AppRun.runUntil { Frames.layOut(home); ComposeRun.click(home, home.getString(R.string.your_opinions)) })

        val title = "Will the home side win the opening T20 match?"
        assertTrue(ComposeRun.texts(home).toString(), AppRun.runUntil { Frames.layOut(home); title in ComposeRun.texts(home) })
        assertTrue(ComposeRun.texts(home).toString(), "₹6" in ComposeRun.texts(home))
        assertTrue(ComposeRun.click(home, title))
        val detail = AppRun.nextActivity()!!
        assertEquals(OpinionEventDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(101, detail.getIntExtra("OPINION_ID", 0))
    }

    private fun page(home: HomeContainerActivity, eventType: Int): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.fragNavHost)?.childFragmentManager?.fragments
            ?.filterIsInstance<OpinionNewFragment>()?.firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<EventsFragment>()?.firstOrNull { it.eventType == eventType }

    /** A Yes the user placed on [event] as the buy sheet sends it. */
    private fun placed(token: String, event: Int) {
        val c = URL("http://127.0.0.1:${BackendStandIn.PORT}/opinion").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", token)
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"choice":"yes","event_id":$event,"value":"6.0","quantity":1}""".toByteArray()) }
        check(c.responseCode == 200) { "opinion not placed: ${c.responseCode}" }
    }
}
