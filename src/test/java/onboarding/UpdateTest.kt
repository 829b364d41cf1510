package onboarding

import android.view.View
import android.widget.Button
import backend.BackendStandIn
import backend.ConfigBook
import com.drabetia.prod.R
import com.drabetia.splash.SplashActivity
import com.drabetia.updateapp.UpdateAppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** A minimum version above the app's in the config prompts an update; the update screen downloads it through the storage client. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun aHigherMinimumOpensTheUpdateScreenWhoseDownloadFailsWithoutTheStorageKey() {
        AppRun.register(standIn, "9876500082")
        ConfigBook.set(standIn, "min_supported_version", "9.0.0")
        ConfigBook.set(standIn, "new_home_ui", false)
        AppRun.launch(SplashActivity::class.java)
        val home = AppRun.launch(AppRun.nextActivity(15)!!)
        // The shell opens on Live, whose check shows the update banner below the minimum.
        check(AppRun.runUntil(20) { home.findViewById<View>(R.id.cl_update)?.isShown == true }) { AppRun.texts(home.window.decorView).toString() }
        home.findViewById<Button>(R.id.btn_update_app)!!.performClick()
        val next = AppRun.nextActivity()!!
        assertEquals(UpdateAppActivity::class.java.name, next.component!!.className)

        val update = AppRun.launch(next)
        assertTrue("Update available" in AppRun.texts(update.window.decorView))
        val button = update.findViewById<Button>(R.id.btn_update)!!
        button.performClick()
        // While it downloads the button stays, disabled, labelled for installing.
        assertTrue(button.isShown && !button.isEnabled && button.text.toString() == update.getString(R.string._install))
        // The storage keys come from a native library that isn't here, so the download fails; the button is there to retry.
        assertTrue(AppRun.runUntil(20) { update.getString(R.string._download_failed) in AppRun.dialogTexts() })
        assertTrue(button.isShown && button.isEnabled)
        assertEquals(update.getString(R.string._update_app), button.text.toString())
    }
}
