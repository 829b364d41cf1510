package tournaments

import android.content.Intent
import backend.BackendStandIn
import backend.PayDesk
import com.drabetia.uitournamentscene.ui.TournamentUiActivity
import fantasy.FanRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payments.PayRun
import testing.AppRun

/** T1: a registered user opens a paid tournament, taps join and confirms; the fee comes off the balance. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class TournamentTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500001"

    @After
    fun stop() = standIn.stop()


    private fun open(id: String): TournamentUiActivity =
        AppRun.launch(TournamentUiActivity::class.java,
            Intent(AppRun.app, TournamentUiActivity::class.java).putExtra("TOURNAMENT_ID", id))

    @Test
    fun joiningAPaidTournamentPaysItsFee() {
        PayRun.signedUp(standIn, phone)
        PayDesk.setBalance(standIn, phone, "TOPUP", 100.0)
        val screen = open("101")
        assertTrue(FanRun.texts(screen).toString(), AppRun.runUntil(20) { FanRun.clickable(screen, "50.0") != null })
        FanRun.click(screen, "50.0")
        assertTrue(AppRun.runUntil { FanRun.clickable(screen, "OK") != null })
        FanRun.click(screen, "OK")
        assertTrue(AppRun.runUntil(20) { "POST tournament/join" in standIn.calls() })
        assertTrue(AppRun.runUntil { PayDesk.balance(standIn, phone, "TOPUP") == 50.0 })
        // The success dialog, then the join button goes once the tournament is fetched again.
        assertTrue(FanRun.texts(screen).toString(), AppRun.runUntil { FanRun.clickable(screen, "OK") != null })
        FanRun.click(screen, "OK")
        assertTrue(AppRun.runUntil(20) {
            standIn.calls().count { it == "GET tournament/101/events" } >= 2 && FanRun.clickable(screen, "50.0") == null
        })
    }

    @Test
    fun tooLittleBalanceShowsTheFailDialogWhoseButtonOpensTopUp() {
        PayRun.signedUp(standIn, phone)
        val screen = open("101")
        assertTrue(AppRun.runUntil(20) { FanRun.clickable(screen, "50.0") != null })
        FanRun.click(screen, "50.0")
        assertTrue(AppRun.runUntil { FanRun.clickable(screen, "OK") != null })
        FanRun.click(screen, "OK")
        // "402": the fail dialog, whose button opens the top-up screen; nothing was paid.
        assertTrue(FanRun.texts(screen).toString(), AppRun.runUntil(20) { FanRun.clickable(screen, "Top up") != null })
        FanRun.click(screen, "Top up")
        assertTrue(AppRun.nextActivity() != null)
        assertEquals(0.0, PayDesk.balance(standIn, phone, "TOPUP"), 0.001)
    }
}
