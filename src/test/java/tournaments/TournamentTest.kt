package tournaments

import android.content.Intent
import backend.BackendStandIn
import backend.PayDesk
import com.drabetia.uitournamentscene.ui.TournamentUiActivity
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import fantasy.FanRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.PayRun
import result.UiState
import testing.AppRun

/** T1: a registered user opens a paid tournament, taps join and confirms; the fee comes off the balance and leaving reports the join; the countdown. */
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

    /** The tournament screen's view model, as its navigation entry keeps it (or null before it is made). */
    private fun viewModelOf(screen: TournamentUiActivity): TournamentViewModel? {
        val store = screen.viewModelStore
        val nav = store.keys().map { store[it] }.firstOrNull { it?.javaClass?.simpleName == "NavControllerViewModel" } ?: return null
        val stores = nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<*, *>
        return stores.values.map { it as androidx.lifecycle.ViewModelStore }
            .flatMap { entry -> entry.keys().map { entry[it] } }.filterIsInstance<TournamentViewModel>().firstOrNull()
    }

    private fun text(state: UiState<String>) = (state as? UiState.Success)?.data.orEmpty()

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
        // Leaving after the join tells the caller so (result 100).
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(100, shadowOf(screen).resultCode)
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

    @Test
    fun theCountdownCountsDownTheHoursLeftWithinADay() {
        PayRun.signedUp(standIn, phone)
        val screen = open("102")
        // An hour left: the time label reads "Hours Left" and the "hh:mm:ss" value ticks down each second.
        assertTrue(AppRun.runUntil(20) { viewModelOf(screen)?.let { text(it.timeValueFlow.value).isNotEmpty() } == true })
        val viewModel = viewModelOf(screen)!!
        assertEquals("Hours Left", text(viewModel.timeLabelFlow.value))
        val first = text(viewModel.timeValueFlow.value)
        assertTrue(first, first == "01:00:00" || first.startsWith("00:59:"))
        assertTrue(AppRun.runUntil { text(viewModel.timeValueFlow.value) < first })
    }
}
