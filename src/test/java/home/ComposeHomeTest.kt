package home

import backend.BackendStandIn
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.drabetia.betterhome.ui.BetterHomeActivity
import com.drabetia.betterhome.ui.HomeScreenUi
import com.drabetia.payments.ui.WalletActivity
import com.drabetia.prod.R
import com.drabetia.events.details.EventsDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import payments.PayRun
import testing.AppRun
import testing.Frames

/** The Compose home shows the events of GET home_event; a touch on a card opens its event, the Polls tab lists the polls, the wallet icon opens the wallet. */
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

        // A touch on the card (nothing lies over the feed) opens its event.
        assertTrue(AppRun.runUntil { Frames.layOut(home); ComposeRun.touch(home, title) })
        val event = AppRun.nextActivity()!!
        assertEquals(EventsDetailsActivity::class.java.name, event.component!!.className)
        assertEquals(101, event.getBundleExtra("events_bundle_key")!!.getInt("events_id_key"))

        // The Polls tab lists the polls alone (GET home_event?filter=poll).
        assertTrue(ComposeRun.click(home, home.getString(R.string.home_tab_polls)))
        assertTrue(listed(home).toString(), AppRun.runUntil { Frames.layOut(home); listed(home) == listOf(201) })
        // The poll card's second option opens the order sheet with that option chosen.
        assertTrue(AppRun.runUntil { Frames.layOut(home); ComposeRun.click(home, "Travel vlog") })
        assertEquals(1, AppRun.nextActivity()!!.getIntExtra("selected_pos", -1))

        // The bar's wallet icon (between the games and the bell) opens the wallet.
        val bar = PayRun.nodes(home).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.bottom < 60 * home.resources.displayMetrics.density }
        bar.sortedBy { it.boundsInRoot.left }.let { it[it.size - 2] }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(WalletActivity::class.java.name, AppRun.nextActivity()!!.component!!.className)
    }

    /** H1 sort: Apply with "Expiry date" reloads the list in expiry order; Clear reloads it in the first order. */
    @Test
    fun sortingReloadsTheList() {
        val next = AppRun.register(standIn, "9876500056")
        val home = Robolectric.buildActivity(BetterHomeActivity::class.java, next).setup().also { screen = it }.get()
        assertTrue(AppRun.runUntil(30) { Frames.layOut(home); listed(home) == listOf(101, 102, 103, 104, 201) })

        assertTrue(ComposeRun.click(home, "Expiry date") && ComposeRun.click(home, "Apply"))
        assertTrue(listed(home).toString(), AppRun.runUntil { Frames.layOut(home); listed(home) == listOf(102, 101, 103, 104, 201) })
        assertTrue(ComposeRun.click(home, "Clear"))
        assertTrue(listed(home).toString(), AppRun.runUntil { Frames.layOut(home); listed(home) == listOf(101, 102, 103, 104, 201) })
    }

    /** The ids of the events and polls the home list holds. */
    private fun listed(home: BetterHomeActivity) = (home.homeContainerViewModel.homeScreenItems.value.lastOrNull() as? HomeScreenUi.EventAndPoll)
        ?.pagingItemsList?.itemSnapshotList?.items?.map { it.id }
}
