package fantasy

import backend.BackendStandIn
import backend.PayBook
import backend.PayDesk
import android.content.Intent
import com.drabetia.tube11.create_team.CreateTeamActivity
import com.drabetia.tube11.elmero.ElmeRoActivity
import com.drabetia.tube11.zalronex.ElmeRoRouterActivity
import com.drabetia.common.model.LeagueResponseModel
import home.HomeRun
import app.tube11.Tube11IntentFactory
import androidx.compose.ui.semantics.SemanticsActions
import com.drabetia.tube11.homescreen.daltetia.DalteTiaActivity
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payments.PayRun
import testing.AppRun
import testing.Frames

/**
 * From the league screen a user with a team joins a contest: picks the team, confirms on the
 * sheet and pays the fee less the usable promo (a free contest with none joins for nothing).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class JoinContestTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500001"
    private val screens = Frames.Screens()

    @After
    fun stop() {
        screens.endAll()
        standIn.stop()
    }

    /** League 201's screen, as a league card opens it. */
    private fun league(): DalteTiaActivity =
        screens.open(DalteTiaActivity::class.java, Tube11IntentFactory().createPrimaryIntent(AppRun.app).putExtra("League_id", "201"))

    /** Taps the join button showing [label] on the league screen and opens the join screen it asks for. */
    private fun joinScreen(league: DalteTiaActivity, label: String): ElmeRoActivity {
        FanRun.until(standIn, league) { FanRun.clickable(league, label) != null }
        FanRun.click(league, label)
        val asked = shadowOf(league).nextStartedActivityForResult
        assertEquals(ElmeRoActivity::class.java.name, asked.intent.component!!.className)
        return screens.open(ElmeRoActivity::class.java, asked.intent)
    }

    /** Picks the user's first team and opens the confirm sheet. */
    private fun pickTeamAndJoin(screen: ElmeRoActivity) {
        FanRun.until(standIn, screen) { FanRun.radios(screen).isNotEmpty() }
        assertTrue("GET tube11/client/user-team" in standIn.calls())
        FanRun.radios(screen).first().config[SemanticsActions.OnClick].action!!.invoke()
        FanRun.until(standIn, screen) { screen.viewModel.canJoinFlow.value }
        FanRun.click(screen, "Join contest")
    }

    @Test
    fun joiningWithATeamPaysTheFeeLessTheUsablePromoAndListsTheContestUnderMyContests() {
        val token = HomeRun.registeredUser(standIn, phone)
        FanRun.teamSaved(token)
        PayDesk.setBalance(standIn, phone, "TOPUP", 100.0)
        PayDesk.setBalance(standIn, phone, "PROMOTIONAL", 1.0)
        val league = league()
        val screen = joinScreen(league, "Join at ₹ 20")
        pickTeamAndJoin(screen)
        // The sheet: fee 20, usable cash bonus 10% of it capped at the promotional balance (1), so 19 to pay.
        FanRun.until(standIn, screen) { FanRun.texts(screen).let { "-1" in it && "19" in it } }
        FanRun.click(screen, "Join contest")
        FanRun.until(standIn, screen) { "POST tube11/client/user-contest" in standIn.calls() }
        FanRun.until(standIn, screen) { PayDesk.balance(standIn, phone, "TOPUP") == 81.0 }
        assertEquals(0.0, PayDesk.balance(standIn, phone, "PROMOTIONAL"), 0.001)
        assertEquals(listOf("Contest joined 19.00 TOPUP", "Contest joined 1.00 PROMOTIONAL"), PayBook.history(standIn, phone).take(2))
        FanRun.until(standIn, screen) { FanRun.clickable(screen, "Continue to contest") != null }
        FanRun.click(screen, "Continue to contest")
        assertTrue(screen.isFinishing)
        // Back on the league screen (result 900), My contests lists the contest with the team that joined.
        shadowOf(league).receiveResult(screen.intent, shadowOf(screen).resultCode, null)
        FanRun.until(standIn, league) { FanRun.texts(league).containsAll(listOf("49 spots left", "T1")) }
    }

    @Test
    fun aFreeContestWithNoUsablePromoJoinsForNothing() {
        FanRun.teamSaved(HomeRun.registeredUser(standIn, phone))
        val screen = joinScreen(league(), "Free")
        pickTeamAndJoin(screen)
        FanRun.until(standIn, screen) { FanRun.texts(screen).contains("To pay") }
        assertFalse(FanRun.texts(screen).toString(), FanRun.texts(screen).contains("Usable cash bonus"))
        FanRun.click(screen, "Join contest")
        FanRun.until(standIn, screen) { FanRun.texts(screen).any { it.startsWith("Congratulations") } }
        assertEquals(0.0, PayDesk.balance(standIn, phone, "TOPUP"), 0.001)
    }

    @Test
    fun tooLittleBalanceSendsTheUserToTopUp() {
        val token = HomeRun.registeredUser(standIn, phone)
        FanRun.teamSaved(token)
        PayDesk.setBalance(standIn, phone, "TOPUP", 5.0)
        val screen = joinScreen(league(), "Join at ₹ 20")
        pickTeamAndJoin(screen)
        FanRun.until(standIn, screen) { FanRun.texts(screen).contains("To pay") }
        FanRun.click(screen, "Join contest")
        // "BetterApp-604": nothing is paid and the top-up link opens.
        val topUp = PayRun.nextRequest(20) { it.toUri(0).contains("topup") }
        assertTrue("${standIn.calls()}", topUp != null)
        assertEquals(5.0, PayDesk.balance(standIn, phone, "TOPUP"), 0.001)
    }

    /** The join router (opened by its intent: nothing in the app starts it): with no team that can join, team creation opens first. */
    @Test
    fun theJoinRouterCreatesATeamFirstWhenNoneCanJoin() {
        HomeRun.registeredUser(standIn, phone)
        val league = LeagueResponseModel("201", "Music Week League", "2030-12-30 18:00:00", "2030-12-31 18:00:00", false)
        val intent = Intent(AppRun.app, ElmeRoRouterActivity::class.java)
            .putExtra("LEAGUE", league).putExtra("LEAGUE_ID", "201").putExtra("CONTEST_ID", "301").putExtra("ENTRY_FEE", "20")
        screens.open(ElmeRoRouterActivity::class.java, intent)
        val next = AppRun.nextActivity(20)
        assertEquals("${standIn.calls()}", CreateTeamActivity::class.java.name, next?.component?.className)
        assertEquals("201", next!!.getStringExtra("League_id"))
    }
}
