package onboarding

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendStandIn
import backend.PayDesk
import com.drabetia.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** The start schedules the analytics sync, whose run sends the tracking ids to POST analytics. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private val standIn = BackendStandIn.start()

    /**
     * Runs ahead of every test's code, so the WorkManager is set up before the splash schedules
     * anything.
     */
    @Before
    fun workManager() = AppRun.syncWorkManager()

    @After
    fun stop() = standIn.stop()

    @Test
    fun theStartSchedulesTheAnalyticsSyncThatSendsTheIds() {
        AppRun.register(standIn, "9876500081")
        AppRun.launch(SplashActivity::class.java)
        // single() fails if the splash enqueued no work, or more than one, under this unique name.
        val work = WorkManager.getInstance(AppRun.app).getWorkInfosForUniqueWork("SYNC_DATA_WORK_NAME").get().single()
        WorkManagerTestInitHelper.getTestDriver(AppRun.app)!!.run {
            // A periodic work runs under the test driver only once both its constraints and its
            // period delay are marked met.
            setAllConstraintsMet(work.id)
            setPeriodDelayMet(work.id)
        }
        assertTrue(standIn.calls().toString(), AppRun.runUntil { PayDesk.analyticsIds(standIn, "9876500081").containsKey("APPSFLYER_ID") })
        // A periodic work goes back to waiting for its next period.
        val state = { WorkManager.getInstance(AppRun.app).getWorkInfoById(work.id).get()!!.state }
        assertTrue(state().toString(), AppRun.runUntil { state() == WorkInfo.State.ENQUEUED })
    }
}
