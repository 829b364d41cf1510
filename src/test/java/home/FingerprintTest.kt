package home

import app.di.AppComponentImpl
import backend.BackendStandIn
import com.drabetia.betterhome.ui.BetterHomeActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** H20: at the Compose home's start the device model the device-id work stored goes to POST device_fingerprint/shield, once. */
@RunWith(RobolectricTestRunner::class)
class FingerprintTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun theStoredShieldModelIsPostedOnceAtHomeStart() {
        val next = AppRun.registerFromStart(standIn, "9876500053")
        assertEquals(BetterHomeActivity::class.java.name, next.component!!.className)
        // What DeviceIdWorker stores from the device-intelligence SDK (not served here).
        val user = ((AppRun.app as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl).cacheStore.get()
        user.setShieldModel("""{"device_intelligence":{"shield_id":"sh-1","device_score":90},"platform":"android","session_id":"s1","timestamp":"1","version":"1"}""")

        AppRun.launch(next)
        assertTrue(standIn.calls().toString(), AppRun.runUntil(20) { user.hasSentShieldId() })
        assertEquals(1, standIn.calls().count { it == "POST device_fingerprint/shield" })
        // The next start sends nothing more.
        AppRun.launch(next)
        AppRun.runUntil(3) { false }
        assertEquals(1, standIn.calls().count { it == "POST device_fingerprint/shield" })
    }
}
