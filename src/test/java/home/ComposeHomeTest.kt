package home

import backend.BackendStandIn
import com.drabetia.betterhome.ui.BetterHomeActivity
import com.drabetia.events.details.EventsDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.AppRun
import testing.Frames

/** H1: the Compose home shows the events of GET home_event; a card opens its event. */
@RunWith(RobolectricTestRunner::class)
class ComposeHomeTest {
    private val standIn = BackendStandIn.start()
    private var screen: ActivityController<BetterHomeActivity>? = null

    @After
    fun stop() {
        screen?.let { Frames.end(it) }
        standIn.stop()
    }

    @Test
    fun aRegisteredUserSeesTheHomeEventsAndOpensOne() {
        val next = AppRun.register(standIn, "9876500053")
        assertEquals(BetterHomeActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(BetterHomeActivity::class.java, next).setup().also { screen = it }.get()

        val title = "Will the home side win the opening T20 match?"
        val shown = AppRun.runUntil(30) {
            Frames.layOut(home)
            ComposeRun.texts(home).any { it.contains(title) } || false.also { ComposeRun.scroll(home) }
        }
        assertTrue(ComposeRun.texts(home).toString() + standIn.calls(), shown)
        assertTrue("GET home_event" in standIn.calls() && "GET banners" in standIn.calls())

        // Tapping the card opens its event.
        assertTrue(ComposeRun.click(home, title))
        val event = AppRun.nextActivity()!!
        assertEquals(EventsDetailsActivity::class.java.name, event.component!!.className)
        assertEquals(101, event.getBundleExtra("events_bundle_key")!!.getInt("events_id_key"))
    }
}
