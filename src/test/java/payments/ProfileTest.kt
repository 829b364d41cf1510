package payments

import backend.BackendStandIn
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

/** P10: the profile shows the user's number; logout tells the server and goes back to login. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500010"

    @After
    fun stop() = standIn.stop()

    @Test
    fun profileShowsThePhoneAndLogoutOpensLogin() {
        PayRun.signedUp(standIn, phone)
        val profile = AppRun.launch(ProfileIntentFactory().buildLaunchIntent(AppRun.app)) as ProfileActivity
        assertTrue(AppRun.runUntil(20) { profile.viewModel.profileResponseState.value is UiState.Success })
        val shown = (profile.viewModel.profileResponseState.value as UiState.Success).data
        assertEquals(phone, shown.phone)
        assertTrue(PayRun.texts(profile).toString(), AppRun.runUntil { PayRun.texts(profile).any { phone in it } })
        PayRun.click(profile, "Logout")
        val login = PayRun.nextRequest { it.action == "better.onboarding.login" }
        assertNotNull(login)
        assertTrue(standIn.calls().contains("POST logout"))
    }
}
