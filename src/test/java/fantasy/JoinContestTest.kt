package fantasy

import backend.BackendStandIn
import backend.PayDesk
import android.content.Intent
import com.drabetia.tube11.create_team.CreateTeamActivity
import com.drabetia.tube11.elmero.ElmeRoActivity
import com.drabetia.tube11.zalronex.ElmeRoRouterActivity
import com.drabetia.common.model.LeagueResponseModel
import home.HomeRun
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

/** F4: on the join screen a user with a team picks it, confirms on the sheet and pays the fee less the usable promo. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class JoinContestTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500001"

    @After
    fun stop() = standIn.stop()


    /** The join screen as the league screen's join button opens it (DalteTiaViewModel.elmeRoIntent) for contest 301. */
    private fun joinScreen(): ElmeRoActivity {
        val league = LeagueResponseModel("201", "Music Week League", "2030-12-30 18:00:00", "2030-12-31 18:00:00", false)
        val intent = ElmeRoActivity.newIntent(AppRun.app, league, "301", "20", "10", false, "")
        return AppRun.launch(intent) as ElmeRoActivity
    }

    /** Lets the app run until [done] holds, then fails with the screen's texts if it never did. */
    private fun until(screen: ElmeRoActivity, seconds: Int = 10, done: () -> Boolean) {
        val ok = AppRun.runUntil(seconds, done)
        assertTrue("${FanRun.texts(screen)} ${standIn.calls()}", ok)
    }

    @Test
    fun joiningWithATeamPaysTheFeeLessTheUsablePromo() {
        val token = HomeRun.registeredUser(standIn, phone)
        FanRun.teamSaved(token)
        PayDesk.setBalance(standIn, phone, "TOPUP", 100.0)
        PayDesk.setBalance(standIn, phone, "PROMOTIONAL", 1.0)
        val screen = joinScreen()
        until(screen, 20) { FanRun.radios(screen).isNotEmpty() }
        assertTrue("GET tube11/client/user-team" in standIn.calls())
        FanRun.radios(screen).first().config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        until(screen) { screen.viewModel.canJoinFlow.value }
        FanRun.click(screen, "Join contest")
        // The sheet: fee 20, usable cash bonus 10% of it capped at the promotional balance (1), so 19 to pay.
        until(screen) { FanRun.texts(screen).let { "-1" in it && "19" in it } }
        FanRun.click(screen, "Join contest")
        until(screen, 20) { "POST tube11/client/user-contest" in standIn.calls() }
        until(screen) { PayDesk.balance(standIn, phone, "TOPUP") == 81.0 }
        assertEquals(0.0, PayDesk.balance(standIn, phone, "PROMOTIONAL"), 0.001)
        until(screen) { FanRun.texts(screen).any { it.startsWith("Congratulations") } }
    }

    @Test
    fun tooLittleBalanceSendsTheUserToTopUp() {
        val token = HomeRun.registeredUser(standIn, phone)
        FanRun.teamSaved(token)
        PayDesk.setBalance(standIn, phone, "TOPUP", 5.0)
        val screen = joinScreen()
        until(screen, 20) { FanRun.radios(screen).isNotEmpty() }
        FanRun.radios(screen).first().config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        until(screen) { screen.viewModel.canJoinFlow.value }
        FanRun.click(screen, "Join contest")
        until(screen) { FanRun.texts(screen).contains("To pay") }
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
        val screens = Frames.Screens()
        screens.open(ElmeRoRouterActivity::class.java, intent)
        val next = AppRun.nextActivity(20)
        assertEquals("${standIn.calls()}", CreateTeamActivity::class.java.name, next?.component?.className)
        assertEquals("201", next!!.getStringExtra("League_id"))
        screens.endAll()
    }
}
