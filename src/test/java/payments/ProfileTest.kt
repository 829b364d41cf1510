package payments

import backend.BackendStandIn
import backend.ConfigBook
import backend.PayBook
import com.drabetia.profile.details.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.ProfileIntentFactory
import result.UiState
import testing.AppRun
import testing.Frames

/** The profile shows the user's number and balance history; logout tells the server and goes back to login. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500010"

    /**
     * Holds the screens opened through it so stop can end them; only the ledger test opens one
     * this way.
     */
    private val screens = Frames.Screens()

    @After
    fun stop() {
        screens.endAll()
        standIn.stop()
    }

    @Test
    fun profileShowsThePhoneAndLogoutOpensLogin() {
        ConfigBook.set(standIn, "new_home_ui", false) // the server offers this user the View home, whose profile has both
        PayRun.signedUp(standIn, phone)
        val profile = AppRun.launch(ProfileIntentFactory().buildLaunchIntent(AppRun.app)) as ProfileActivity
        assertTrue(AppRun.runUntil(20) { profile.viewModel.profileResponseState.value is UiState.Success })
        val shown = (profile.viewModel.profileResponseState.value as UiState.Success).data
        assertEquals(phone, shown.phone)
        // The texts are passed as the failure message, so a miss shows what was on screen.
        assertTrue(PayRun.texts(profile).toString(), AppRun.runUntil { PayRun.texts(profile).any { phone in it } })
        PayRun.click(profile, "Logout")
        val login = PayRun.nextRequest { it.action == "better.onboarding.login" }
        assertNotNull(login)
        assertTrue(standIn.calls().contains("POST logout"))
    }

    /** The balance history under the balance lists the user's ledger (GET ledger?page=1). */
    @Test
    fun theBalanceHistoryListsTheLedger() {
        PayRun.signedUp(standIn, phone)
        PayBook.recordDebit(standIn, phone, "Contest joined", "Mega Contest", 49.0)
        val profile = screens.open(ProfileActivity::class.java, ProfileIntentFactory().buildLaunchIntent(AppRun.app))
        // Frames.layOut runs inside the poll, so each check sees the list after a fresh layout
        // pass.
        assertTrue(PayRun.texts(profile).toString(), AppRun.runUntil(20) { Frames.layOut(profile); "Mega Contest" in PayRun.texts(profile) })
        assertTrue("GET ledger" in standIn.calls())
    }
}
