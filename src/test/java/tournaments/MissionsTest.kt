package tournaments

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import app.opinion.ui.OpinionsFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import backend.PayBook
import backend.PayDesk
import com.drabetia.prod.R
import home.HomeRun
import com.drabetia.uimissions.ui.MissionsActivity
import fantasy.FanRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import payments.PayRun
import testing.AppRun
import testing.Frames

/** A registered user opens the missions, joins the first one and sees its trades against the target, and the join in the history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class MissionsTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500001"

    private val screens = Frames.Screens()

    @After
    fun stop() {
        screens.endAll()
        standIn.stop()
    }


    /** Signs the user up with 50 in TOPUP, opens the missions and joins the first (fee 10); returns the missions screen. */
    private fun joinedFirstMission(): MissionsActivity {
        PayRun.signedUp(standIn, phone)
        PayDesk.setBalance(standIn, phone, "TOPUP", 50.0)
        val screen = screens.open(MissionsActivity::class.java, Intent(AppRun.app, MissionsActivity::class.java))
        assertTrue(FanRun.texts(screen).toString(), AppRun.runUntil(20) { FanRun.clickable(screen, "Join") != null })
        FanRun.click(screen, "Join")
        assertTrue(AppRun.runUntil { PayDesk.balance(standIn, phone, "TOPUP") == 40.0 })
        return screen
    }

    @Test
    fun joiningAMissionPaysItsFeeAndShowsItsProgress() {
        val screen = joinedFirstMission()
        assertTrue("POST mission/join" in standIn.calls())
        // The details are fetched again: trades done against the next milestone (20% of 10) replace the join button.
        assertTrue(FanRun.texts(screen).toString(), AppRun.runUntil(20) {
            FanRun.clickable(screen, "Join") == null && FanRun.texts(screen).any { it == "0/2" }
        })
        // The top bar's third icon (after back and info) opens the history: the join's fee, debited.
        val icons = FanRun.nodes(screen).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
        icons[2].config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(FanRun.texts(screen).toString(), AppRun.runUntil(20) { Frames.layOut(screen); "- 10" in FanRun.texts(screen) })
        assertTrue("GET missions/history" in standIn.calls())
    }

    /** Trades placed on the event screen count on the joined mission: two of its 10 reach the 20% milestone, whose 5 is paid into WINNINGS. */
    @Test
    fun tradesCountOnAJoinedMissionAndItsMilestonePays() {
        joinedFirstMission()
        HomeRun.animationsOff()
        val event = HomeRun.openEvent(standIn, 101)
        for (placed in 1..2) {
            event.findViewById<View>(R.id.upper_custom_yes_no_tab)!!.findViewById<View>(R.id.btn_yes)!!.performClick()
            val sheetView = HomeRun.sheet<OpinionsFragment>(event).requireView()
            sheetView.findViewById<CheckBox>(R.id.checkbox_cnfrm)!!.performClick()
            sheetView.findViewById<View>(R.id.btn_submit)!!.performClick()
            assertTrue(AppRun.runUntil { standIn.calls().count { it == "POST opinion" } == placed })
            assertTrue(AppRun.runUntil { event.supportFragmentManager.fragments.none { it is OpinionsFragment } })
        }

        val reopened = screens.open(MissionsActivity::class.java, Intent(AppRun.app, MissionsActivity::class.java))
        assertTrue(FanRun.texts(reopened).toString(), AppRun.runUntil(20) { FanRun.texts(reopened).any { it == "2/5" } })
        assertEquals(5.0, PayDesk.balance(standIn, phone, "WINNINGS"), 0.001)
        assertTrue(PayBook.history(standIn, phone).toString(), "Mission reward 5.00 WINNINGS" in PayBook.history(standIn, phone))
    }

    /** A join the balance doesn't cover: the backend's refusal shows in the error dialog and nothing is paid; the info icon opens the FAQ. */
    @Test
    fun aJoinBeyondTheBalanceShowsTheRefusal() {
        PayRun.signedUp(standIn, phone)
        PayDesk.setBalance(standIn, phone, "TOPUP", 5.0)
        val screen = AppRun.launch(MissionsActivity::class.java, Intent(AppRun.app, MissionsActivity::class.java))
        assertTrue(AppRun.runUntil(20) { FanRun.clickable(screen, "Join") != null })
        FanRun.click(screen, "Join")
        val refusal = "You don't have enough balance to join this mission."
        val shown = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { PayRun.nodes(it.window!!.decorView) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text) ?: emptyList() }.map { it.text } }
        assertTrue(AppRun.runUntil(20) { refusal in shown() })
        assertEquals(5.0, PayDesk.balance(standIn, phone, "TOPUP"), 0.001)

        // The top bar's info icon (after back) opens the missions' FAQ.
        val icons = FanRun.nodes(screen).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
        icons[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppRun.runUntil { Frames.layOut(screen); "What are Missions ?" in FanRun.texts(screen) })
        // Its top bar has its title, and the example card its heading.
        assertTrue(FanRun.texts(screen).containsAll(listOf("Missions information", "Example")))
    }
}
