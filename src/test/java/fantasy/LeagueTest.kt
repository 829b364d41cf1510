package fantasy

import app.tube11.Tube11IntentFactory
import backend.BackendStandIn
import com.drabetia.tube11.homescreen.daltetia.DalteTiaActivity
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testing.AppRun
import testing.Frames

/** A league card opens the league screen (Tube11IntentFactory + League_id); its contests tab lists the league's contests, My contests the user's. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class LeagueTest {
    private val standIn = BackendStandIn.start()
    private var screen: ActivityController<DalteTiaActivity>? = null

    @After
    fun stop() {
        screen?.let { Frames.end(it) }
        standIn.stop()
    }

    @Test
    fun theContestsTabListsTheLeaguesContests() {
        HomeRun.registeredUser(standIn, "9876500011")
        val intent = Tube11IntentFactory().createPrimaryIntent(AppRun.app).putExtra("League_id", "201")
        val league = Robolectric.buildActivity(DalteTiaActivity::class.java, intent).setup().also { screen = it }.get()
        // The tabs, then the two contests' prize pools (1000 and 100) on the contests tab.
        val shown = AppRun.runUntil(20) {
            Frames.layOut(league)
            FanRun.texts(league).let { t -> "Contests" in t && t.any { it.endsWith("1000") } && t.any { it.endsWith("100") && !it.endsWith("1000") } }
        }
        assertTrue("${FanRun.texts(league)} ${standIn.calls()}", shown)
        assertTrue("GET tube11/client/contests" in standIn.calls())
        // The join labels: no discount shows the fee to join at, a discounted fee of "0" shows Free.
        assertTrue(FanRun.texts(league).toString(), "Join at ₹ 20" in FanRun.texts(league) && "Free" in FanRun.texts(league))
    }

    @Test
    fun aJoinedContestShowsOnMyContestsWithItsTeam() {
        FanRun.joinedFreeContest(HomeRun.registeredUser(standIn, "9876500012"))
        val intent = Tube11IntentFactory().createPrimaryIntent(AppRun.app).putExtra("League_id", "201")
        val league = Robolectric.buildActivity(DalteTiaActivity::class.java, intent).setup().also { screen = it }.get()
        check(AppRun.runUntil(20) { Frames.layOut(league); FanRun.clickable(league, "My contests") != null })
        FanRun.click(league, "My contests")
        // The free contest's card with the spot the user took and the team that took it.
        val shown = AppRun.runUntil(20) { Frames.layOut(league); FanRun.texts(league).containsAll(listOf("19 spots left", "T1")) }
        assertTrue("${FanRun.texts(league)} ${standIn.calls()}", shown)
        assertTrue("GET tube11/client/user-contest" in standIn.calls())
    }
}
