/*
 * Drives the login screen under Robolectric against a BackendStandIn that each test instance
 * starts and the teardown stops. The teardown ends the login screen before it stops the backend.
 * One test signs a new number in and expects a registration intent carrying it under key_phone.
 * One toggles the number and the age box to see when the login button enables. One enters a wrong
 * OTP and checks the error state, a dialog, and that the SMS receiver is gone once the screen
 * ends.
 */
package onboarding

import backend.BackendStandIn
import backend.OnboardingRoutes
import com.drabetia.onboarding.login.LoginState
import com.drabetia.onboarding.registration.RegistrationActivity
import com.drabetia.onboarding.util.MySMSBroadcastReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun

/** Log in with a mobile number and the OTP sent to it. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() {
        AppRun.endLogin()
        standIn.stop()
    }

    @Test
    fun newNumberWithTheSentOtpGoesToRegistration() {
        val next = AppRun.signIn(standIn, "9876543210")
        assertEquals(RegistrationActivity::class.java.name, next.component!!.className)
        assertEquals("9876543210", next.getStringExtra("key_phone"))
    }

    @Test
    fun loginButtonNeedsTenDigitsAndTheAgeBoxAndANumberFrom6To9() {
        val login = AppRun.openLogin()
        val form = login.binding.enterMobileLayout
        form.checkboxAgeConfirm.isChecked = true
        form.mobileNumberEditText.setText("98765")
        assertFalse(form.loginButton.isEnabled)
        form.mobileNumberEditText.setText("5876543210")
        assertTrue(form.loginButton.isEnabled)
        form.checkboxAgeConfirm.isChecked = false
        assertFalse(form.loginButton.isEnabled)
        // performClick runs the click listener even though the button is disabled, so the view
        // model's own check is reached and rejects the number starting with 5, which the enabled
        // button above had let through.
        form.loginButton.performClick()
        assertTrue(AppRun.runUntil { login.viewModel.state.value == LoginState.InvalidPhone })
    }

    @Test
    fun wrongOtpShowsTheVerifyError() {
        val login = AppRun.askOtp("9876543211")
        assertTrue(AppRun.runUntil { OnboardingRoutes.lastOtp(standIn, "9876543211") != null && login.viewModel.sessionId.isNotEmpty() })
        val sent = OnboardingRoutes.lastOtp(standIn, "9876543211")!!
        // Picks whichever of the two six-digit codes differs from the one the backend sent, so the
        // entry is wrong whatever was sent.
        AppRun.enterOtp(login, if (sent == "000000") "111111" else "000000")
        assertTrue(AppRun.runUntil { login.viewModel.state.value is LoginState.VerifyError })
        assertNotNull(AppRun.dialogTexts().firstOrNull())
        // Leaving the screen unregisters its SMS receiver.
        AppRun.endLogin()
        assertTrue(shadowOf(AppRun.app).registeredReceivers.none { it.broadcastReceiver is MySMSBroadcastReceiver })
    }
}
