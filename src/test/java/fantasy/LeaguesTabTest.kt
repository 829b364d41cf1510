package fantasy

import android.app.Activity
import android.provider.Settings
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.drabetia.uimorescene.ui.howtoplay.youtube.BetterYoutubeVideoPlayActivity
import backend.BackendStandIn
import backend.ConfigBook
import backend.PayDesk
import com.drabetia.updateapp.UpdateAppActivity
import com.drabetia.tube11.history.Tube11HistoryActivity
import com.drabetia.betterhome.ui.BetterHomeActivity
import com.drabetia.tube11.homescreen.daltetia.DalteTiaActivity
import home.ComposeRun
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import result.UiState
import testing.AppRun
import testing.Frames

/**
 * The Compose home's Tube11 tab (Tube11HomeScreen) pages GET tube11/client/leagues/v2 and
 * shows GET banners?type=tube11; a league card opens the league screen.
 */
@RunWith(RobolectricTestRunner::class)
class LeaguesTabTest {
    private val standIn = BackendStandIn.start()
    private var screen: ActivityController<out Activity>? = null

    @After
    fun stop() {
        screen?.let { Frames.end(it) }
        standIn.stop()
    }

    /** The Compose home, reached as a registered user (the splash fetches the config, which login hands on). */
    private fun home(phone: String): BetterHomeActivity {
        val next = AppRun.register(standIn, phone)
        return Robolectric.buildActivity(BetterHomeActivity::class.java, next).setup().also { screen = it }.get()
    }

    /** Opens the bottom bar's Tube11 tab and waits for a text containing [text]. */
    private fun leaguesTab(home: BetterHomeActivity, text: String) {
        Settings.Global.putFloat(AppRun.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        HomeRun.animationsOff()
        check(AppRun.runUntil(20) { Frames.layOut(home); ComposeRun.click(home, "Tube11") })
        val shown = AppRun.runUntil(20) { Frames.layOut(home); ComposeRun.texts(home).any { it.contains(text) } }
        assertTrue(ComposeRun.texts(home).toString() + standIn.calls(), shown)
    }

    @Test
    fun theLeaguesTabListsTheLeaguesAndACardOpensItsLeague() {
        val home = home("9876500071")

        // The bottom bar's Tube11 tab shows the leagues of GET tube11/client/leagues/v2: Music Week
        // League is featured for its MEGA contest (pool 1000) and listed with its contest types.
        leaguesTab(home, "MEGA ₹ 1000")
        assertTrue("GET tube11/client/leagues/v2" in standIn.calls() && "GET banners" in standIn.calls())
        // Its two banners take turns.
        val tube11 = home.tube11HomeViewModel
        assertTrue(AppRun.runUntil { (tube11.pageIndex.value as? UiState.Content)?.data == 1 })

        // Tapping the card opens the league screen with its id.
        assertTrue(ComposeRun.click(home, "MEGA"))
        val opened = AppRun.nextActivity()!!
        assertEquals(DalteTiaActivity::class.java.name, opened.component!!.className)
        assertEquals("201", opened.getStringExtra("League_id"))
    }

    /** The tab's floating how-to-play button opens the tutorial video by its id. */
    @Test
    fun theFloatingHowToPlayButtonOpensTheTutorialVideo() {
        val home = home("9876500074")
        leaguesTab(home, "MEGA ₹ 1000")
        // Its tap target is the clickable inside the floating action button (a button role).
        val target = FanRun.nodes(home).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.parent?.config?.getOrNull(SemanticsProperties.Role) == Role.Button
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        val video = AppRun.nextActivity()
        assertEquals(BetterYoutubeVideoPlayActivity::class.java.name, video?.component?.className)
        assertEquals("FPU0IAuM3mU", video!!.getStringExtra("video_id"))
    }

    @Test
    fun anAppBelowTheMinimumVersionIsAskedToUpdateAndTheUpdateScreenOpens() {
        // The config the server serves asks for 9.0.0 at least; the app is 1.0.0.
        ConfigBook.set(standIn, "min_supported_version", "9.0.0")
        val home = home("9876500073")
        leaguesTab(home, "Please update to continue")

        assertTrue(ComposeRun.click(home, "Update"))
        val update = AppRun.nextActivity()!!
        assertEquals(UpdateAppActivity::class.java.name, update.component!!.className)
        assertEquals("Update available", update.getStringExtra("Update_App_Title"))
        assertTrue(home.isFinishing)
    }

    /** The league history (Tube11HistoryActivity, which the DI component names) over GET tube11/client/user-leagues. */
    @Test
    fun aJoinedLeagueShowsUnderUpcomingInTheHistoryAndItsCardOpensItsStats() {
        AppRun.register(standIn, "9876500072")
        FanRun.joinedFreeContest(PayDesk.token(standIn, "9876500072"))
        val history = Robolectric.buildActivity(Tube11HistoryActivity::class.java).setup().also { screen = it }.get()

        // Music Week League has not started: its card (its dates) shows under Upcoming.
        fun card() = FanRun.nodes(history).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains("30 Dec") } == true
        }
        FanRun.until(standIn, history) { card() != null }
        assertTrue("GET tube11/client/user-leagues" in standIn.calls())
        // The card opens the league screen with its stats tab.
        card()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = AppRun.nextActivity()!!
        assertEquals(DalteTiaActivity::class.java.name, opened.component!!.className)
        assertEquals("201", opened.getStringExtra("League_id"))
        assertTrue(opened.getBooleanExtra("SHOW_STATS", false))

        // On Going has none: the empty card, whose button goes back to the leagues.
        FanRun.click(history, "On Going")
        FanRun.until(standIn, history) { "No contests added yet" in FanRun.texts(history) }
        FanRun.click(history, "View upcoming contests")
        assertTrue(history.isFinishing)
    }
}
