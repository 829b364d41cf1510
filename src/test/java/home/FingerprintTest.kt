package home

import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.AppComponentImpl
import backend.BackendStandIn
import com.drabetia.betterhome.ui.BetterHomeActivity
import com.drabetia.splash.workmanager.DeviceIdWorker
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/**
 * The start's device-id work stores the Shield device model; at the Compose home's start it goes to
 * POST device_fingerprint/shield, once, and the fingerprint visitor id to POST device_fingerprint/js.
 */
@RunWith(RobolectricTestRunner::class)
class FingerprintTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun theStartsDeviceIdsArePostedOnceAtHomeStart() {
        AppRun.syncWorkManager()
        val next = AppRun.register(standIn, "9876500053")
        assertEquals(BetterHomeActivity::class.java.name, next.component!!.className)
        val user = ((AppRun.app as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl).cacheStore.get()
        // The splash enqueued it; it waits for a network.
        val work = WorkManager.getInstance(AppRun.app).getWorkInfosByTag(DeviceIdWorker::class.java.name).get().single()
        assertEquals("", user.getShieldModel())
        WorkManagerTestInitHelper.getTestDriver(AppRun.app)!!.setAllConstraintsMet(work.id)
        assertTrue(AppRun.runUntil { user.getShieldModel().isNotEmpty() })

        AppRun.launch(next)
        assertTrue(standIn.calls().toString(), AppRun.runUntil(20) { user.hasSentShieldId() })
        assertEquals(1, standIn.calls().count { it == "POST device_fingerprint/shield" })
        assertEquals(1, standIn.calls().count { it == "POST device_fingerprint/js" })
        // The next start sends nothing more.
        AppRun.launch(next)
        AppRun.runUntil(3) { false }
        assertEquals(1, standIn.calls().count { it == "POST device_fingerprint/shield" })
    }
}
