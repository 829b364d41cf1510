package onboarding

import backend.BackendStandIn
import com.drabetia.onboarding.registration.RegistrationActivity
import com.drabetia.prod.R
import com.drabetia.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.AppRun
import testing.Frames

/** A new number registers with an optional referral code (a blank one is asked for, a wrong one shows the server's message); once registered, the start opens home. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val standIn = BackendStandIn.start()

    /** The registration screen pages its carousel on by itself for as long as it lives: ended after each test. */
    private val screens = Frames.Screens()

    @After
    fun stop() {
        screens.endAll()
        standIn.stop()
    }

    private fun registration(phone: String): RegistrationActivity {
        val next = AppRun.signIn(standIn, phone)
        assertEquals(RegistrationActivity::class.java.name, next.component!!.className)
        return screens.open(RegistrationActivity::class.java, next)
    }

    @Test
    fun referralCodeRegistersShowsTheBonusAndOpensHomeAndTheNextStartToo() {
        val registration = registration("9876500001")
        registration.binding.editUsedReferralCode.setText("WELCOME10")
        registration.binding.applyReferralCodeButton.performClick()
        val home = AppRun.nextActivity(15)!!
        assertTrue(AppRun.texts(registration.window.decorView).any { it.contains("10") })
        assertTrue(home.component!!.className.contains("Home"))

        // The splash's config (not fetched before this login) picks which of the two home shells opens.
        AppRun.launch(SplashActivity::class.java)
        assertTrue(AppRun.nextActivity()!!.component!!.className.contains("Home"))
    }

    @Test
    fun aBlankReferralCodeIsAskedForAndAWrongOneShowsTheServersMessage() {
        val registration = registration("9876500002")
        registration.binding.editUsedReferralCode.setText("  ")
        registration.binding.applyReferralCodeButton.performClick()
        assertEquals(registration.getString(R.string.referral_code_missing), ShadowToast.getTextOfLatestToast())
        registration.binding.editUsedReferralCode.setText("NOSUCHCODE")
        registration.binding.applyReferralCodeButton.performClick()
        assertTrue(AppRun.runUntil { AppRun.dialogTexts().any { it == "Invalid referral code" } })
    }
}
