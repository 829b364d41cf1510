package onboarding

import backend.BackendStandIn
import com.drabetia.onboarding.registration.RegistrationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** S3: a new number registers with an optional referral code; a wrong code shows the server's message. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    private fun registration(phone: String): RegistrationActivity {
        val next = AppRun.signIn(standIn, phone)
        assertEquals(RegistrationActivity::class.java.name, next.component!!.className)
        return AppRun.launch(next) as RegistrationActivity
    }

    @Test
    fun wrongReferralCodeShowsTheServersMessage() {
        val registration = registration("9876500002")
        registration.binding.editUsedReferralCode.setText("NOSUCHCODE")
        registration.binding.applyReferralCodeButton.performClick()
        assertTrue(AppRun.runUntil { AppRun.dialogTexts().any { it == "Invalid referral code" } })
    }
}
