package home

import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.prod.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** H4: the View home's More tab opens refer and earn with the bonus from GET profile/validate_referral. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun moreTabReferAndEarnOpensWithTheBonus() {
        val home = AppRun.launch(AppRun.register(standIn, "9876500081")) as HomeContainerActivity
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        check(AppRun.runUntil { tabs.menu.size() > 0 })
        tabs.selectedItemId = R.id.moreFragment
        check(AppRun.runUntil { ComposeRun.click(home, "Refer and earn") })

        val refer = AppRun.nextActivity(15)!!
        assertTrue("GET profile/validate_referral" in standIn.calls())
        assertNotNull(refer.extras!!.get("refer_amount"))
    }
}
