package fantasy

import backend.BackendStandIn
import backend.TeamBook
import com.drabetia.tube11.zalronex.ZalroNexActivity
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

/** A contest's details (ZalroNexActivity.createIntent) show the contest the stand-in holds and its tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ContestDetailsTest {
    private val standIn = BackendStandIn.start()
    private var screen: ActivityController<ZalroNexActivity>? = null

    @After
    fun stop() {
        screen?.let { Frames.end(it) }
        standIn.stop()
    }

    @Test
    fun aContestShowsItsDetails() {
        HomeRun.registeredUser(standIn, "9876500021")
        val intent = ZalroNexActivity.createIntent(AppRun.app, "201", "301")
        val details = Robolectric.buildActivity(ZalroNexActivity::class.java, intent).setup().also { screen = it }.get()
        val shown = AppRun.runUntil(20) {
            Frames.layOut(details)
            FanRun.texts(details).let { "Mega Contest" in it && "Winnings" in it }
        }
        assertTrue("${FanRun.texts(details)} ${standIn.calls()}", shown)
        assertTrue("GET tube11/client/contest/301" in standIn.calls())
    }

    /**
     * Once the league has started, a joined contest shows its leaderboard: the top three on the podium (with their
     * scores), the user's own team (under the user's name), then the joined users ranked; and its stats tab.
     */
    @Test
    fun aStartedContestShowsItsLeaderboard() {
        val me = "9876500022"
        listOf("9876500023", "9876500024").forEach { FanRun.joinedFreeContest(FanRun.otherUser(it)) }
        FanRun.joinedFreeContest(HomeRun.registeredUser(standIn, me))
        TeamBook.started(standIn, "201")
        val intent = ZalroNexActivity.createIntent(AppRun.app, "201", "302")
        val details = Robolectric.buildActivity(ZalroNexActivity::class.java, intent).setup().also { screen = it }.get()
        val shown = AppRun.runUntil(20) {
            Frames.layOut(details)
            FanRun.texts(details).let { "Leaderboard" in it && "Stats" in it && "0.00" in it && me in it && it.any { t -> t.startsWith("User ") } }
        }
        assertTrue("${FanRun.texts(details)} ${standIn.calls()}", shown)
        assertTrue("GET tube11/client/contest/302/leaderboard" in standIn.calls())
    }
}
