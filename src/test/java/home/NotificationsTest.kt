package home

import android.content.Intent
import backend.BackendStandIn
import com.drabetia.uinotifications.ui.NotificationsUiActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** The notifications screen lists the user's notifications from GET notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun theBellOpensTheUsersNotifications() {
        HomeRun.registeredUser(standIn, "9876500061")
        val screen = AppRun.launch(Intent(AppRun.app, NotificationsUiActivity::class.java))
        // Passes a wait limit of 20 instead of using runUntil's default.
        assertTrue(AppRun.runUntil(20) { ComposeRun.texts(screen).any { it.contains("Your opinion was matched") } })
        assertTrue(standIn.calls().any { it.startsWith("GET notifications") })
    }
}
