package onboarding

import android.view.View
import android.widget.Button
import backend.BackendStandIn
import com.drabetia.betterhome.ui.BetterHomeActivity
import com.drabetia.onboarding.login.LoginActivity
import com.drabetia.splash.SplashActivity
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppRun

/** A 401 from the backend shows the session-expired dialog; its button ends the session and opens login. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    private var standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun a401ShowsTheSessionExpiredDialogWhoseButtonOpensLogin() {
        HomeRun.registeredUser(standIn, "9876500031")
        // The backend restarts and forgets every session, so the app's token now gets 401.
        standIn.stop()
        standIn = BackendStandIn.start()

        val home = AppRun.launch(BetterHomeActivity::class.java)
        assertTrue(AppRun.runUntil(20) { AppRun.dialogTexts().containsAll(listOf("Session expired", "Your session has expired. Please log in again.")) })
        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "Got it", View.FIND_VIEWS_WITH_TEXT)
        (buttons.single { it is Button }).performClick()

        assertEquals(LoginActivity::class.java.name, AppRun.nextActivity()!!.component!!.className)
        assertTrue(home.isFinishing)
        // The stored session is gone: the next start opens login too.
        AppRun.launch(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java.name, AppRun.nextActivity()!!.component!!.className)
    }
}
