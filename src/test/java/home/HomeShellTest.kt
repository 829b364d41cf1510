package home

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import backend.BackendStandIn
import backend.ConfigBook
import backend.PayDesk
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.prod.R
import com.drabetia.splash.SplashActivity
import com.drabetia.updateapp.UpdateAppActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppRun

/** The View home shell shows a tab per category of GET home; on a fresh install its Home tab asks for location. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun viewHomeShowsATabPerCategoryOfGetHome() {
        ConfigBook.set(standIn, "new_home_ui", false) // the server offers this user the View home
        val home = AppRun.launch(AppRun.register(standIn, "9876500022")) as HomeContainerActivity
        // The profile has no live events, so the shell opens on Live; the user taps Home.
        check(AppRun.runUntil { home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!.menu.size() > 0 })
        home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!.selectedItemId = R.id.homeFragment
        val tabs = AppRun.runUntil(20) { AppRun.texts(home.window.decorView).containsAll(listOf("Cricket", "Economy", "Entertainment")) }
        assertTrue(AppRun.texts(home.window.decorView).toString() + standIn.calls(), tabs)
        assertTrue("GET home" in standIn.calls())

        // No location permission yet: the first visit asks for fine location; the denial and the visit are counted.
        val ask = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), ask?.requestedPermissions?.toList())
        home.onRequestPermissionsResult(ask!!.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val prefs = home.getSharedPreferences("be_better_app_level_shared_pref", 0)
        assertTrue(AppRun.runUntil { prefs.getInt("Location_permission_handled", 0) == 2 })
    }

    /** The region gate: GET home's 402 shows the unsupported-region dialog, whose OK closes the home. */
    @Test
    fun anUnsupportedRegionClosesTheHome() {
        ConfigBook.set(standIn, "new_home_ui", false) // the server offers this user the View home
        val home = AppRun.launch(AppRun.register(standIn, "9876500024")) as HomeContainerActivity
        PayDesk.setRegionUnsupported(standIn)
        check(AppRun.runUntil { home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!.menu.size() > 0 })
        home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!.selectedItemId = R.id.homeFragment
        val gate = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { it.isShowing } }
        assertTrue(AppRun.runUntil { gate()?.let { home.getString(R.string._unsupported_region) in AppRun.texts(it.window!!.decorView) } == true })
        gate()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.runUntil { home.isFinishing })
    }

    /** The soft version gate: a latest version above the app's (the minimum below it) asks to update; Update opens the update screen with the APK's details. */
    @Test
    fun aNewerLatestVersionAsksToUpdateOnHome() {
        AppRun.register(standIn, "9876500023")
        ConfigBook.set(standIn, "latest_version", "9.0.0")
        ConfigBook.set(standIn, "new_home_ui", false)
        AppRun.launch(SplashActivity::class.java)
        val home = AppRun.launch(AppRun.nextActivity(15)!!) as HomeContainerActivity
        check(AppRun.runUntil { home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!.menu.size() > 0 })
        home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!.selectedItemId = R.id.homeFragment
        // A Compose dialog the home composes hidden may be the latest, so the shown ones are searched.
        val prompt = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { it.isShowing } }
        assertTrue(AppRun.runUntil { prompt()?.let { home.getString(R.string._latest_version) in AppRun.texts(it.window!!.decorView) } == true })
        prompt()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val update = AppRun.nextActivity()
        assertEquals(UpdateAppActivity::class.java.name, update?.component?.className)
        assertTrue(update!!.hasExtra("LATEST_APK_DETAILS"))
    }
}
