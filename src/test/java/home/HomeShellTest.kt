package home

import backend.BackendStandIn
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.prod.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** H2: the View home shell shows a tab per category of GET home. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun viewHomeShowsATabPerCategoryOfGetHome() {
        // Before the splash has fetched the config, registration opens the View shell.
        val home = AppRun.launch(AppRun.register(standIn, "9876500022")) as HomeContainerActivity
        // The profile has no live events, so the shell opens on Live; the user taps Home.
        check(AppRun.runUntil { home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!.menu.size() > 0 })
        home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!.selectedItemId = R.id.homeFragment
        val tabs = AppRun.runUntil(20) { AppRun.texts(home.window.decorView).containsAll(listOf("Cricket", "Economy", "YouTube")) }
        assertTrue(AppRun.texts(home.window.decorView).toString() + standIn.calls(), tabs)
        assertTrue("GET home" in standIn.calls())
    }
}
