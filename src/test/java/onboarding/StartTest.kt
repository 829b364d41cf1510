/*
 * Launches SplashActivity against a nullable BackendStandIn, so a test can stop it early and the
 * teardown can skip it. A logged-out start must show the version, pass the loaded config to
 * LoginActivity under key_app_config and finish the splash. With no backend the config load fails,
 * and the splash shows an alert whose positive button finishes it.
 */
package onboarding

import android.widget.TextView
import backend.BackendStandIn
import com.drabetia.onboarding.login.LoginActivity
import com.drabetia.prod.R
import com.drabetia.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** The launcher shows the version, loads the config and opens login or home; a failed config ends in a dialog. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private var standIn: BackendStandIn? = BackendStandIn.start()

    @After
    fun stop() {
        standIn?.stop()
    }

    @Test
    fun loggedOutStartOpensLogin() {
        val splash = AppRun.launch(SplashActivity::class.java)
        assertEquals("1.0.0", splash.findViewById<TextView>(R.id.tvVersion)!!.text.toString())
        val next = AppRun.nextActivity()!!
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(next.hasExtra("key_app_config"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun failedConfigShowsADialogThatCloses() {
        // Stopping the backend and clearing the field leaves no server for the config request, and
        // the teardown does not stop it a second time.
        standIn!!.stop()
        standIn = null
        val splash = AppRun.launch(SplashActivity::class.java)
        assertTrue(AppRun.runUntil { AppRun.dialogTexts().isNotEmpty() })
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.runUntil(2) { splash.isFinishing })
    }
}
