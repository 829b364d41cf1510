package home

import android.content.Intent
import backend.BackendStandIn
import com.drabetia.betterhome.ui.DrawerActivity
import com.drabetia.onboarding.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun

/** H3: the drawer's logout ends the session at the backend and opens login. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        HomeRun.registeredUser(standIn, "9876500051")
        val drawer = AppRun.launch(Intent(AppRun.app, DrawerActivity::class.java))
        check(AppRun.runUntil { ComposeRun.click(drawer, "Logout") })

        var login: Intent? = null
        assertTrue(AppRun.runUntil(15) {
            while (login == null) login = (shadowOf(AppRun.app).nextStartedActivity ?: break).takeIf { it.action == "better.onboarding.login" }
            login != null
        })
        assertTrue("POST logout" in standIn.calls())
        val resolved = AppRun.app.packageManager.resolveActivity(login!!, 0)!!
        assertEquals(LoginActivity::class.java.name, resolved.activityInfo.name)
    }
}
