package home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import backend.ConfigBook
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.prod.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.drabetia.uimorescene.ui.howtoplay.HowToPlayActivity
import payments.PayRun
import testing.AppRun
import testing.Frames

/** The View home's More tab opens refer and earn with the bonus from GET profile/validate_referral, and how to play. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    /** A user registered as [phone] taps [item] on the View home's More tab. */
    private fun openFromMore(phone: String, item: String) {
        ConfigBook.set(standIn, "new_home_ui", false) // the server offers this user the View home
        val home = AppRun.launch(AppRun.register(standIn, phone)) as HomeContainerActivity
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        check(AppRun.runUntil { tabs.menu.size() > 0 })
        tabs.selectedItemId = R.id.moreFragment
        check(AppRun.runUntil { ComposeRun.click(home, item) })
    }

    @Test
    fun moreTabReferAndEarnOpensWithTheBonus() {
        openFromMore("9876500081", "Refer and earn")

        val refer = AppRun.nextActivity(15)!!
        assertTrue("GET profile/validate_referral" in standIn.calls())
        assertNotNull(refer.extras!!.get("refer_amount"))
    }

    /** How to play opens the pages of R.raw.howtoplaypages; on the last one "Let’s start" closes the guide. */
    @Test
    fun howToPlayPagesEndWithLetsStart() {
        openFromMore("9876500082", "How to play")
        val intent = AppRun.nextActivity(15)!!
        assertEquals(HowToPlayActivity::class.java.name, intent.component!!.className)

        val guide = AppRun.launch(intent)
        val pager = { PayRun.nodes(guide).firstOrNull { SemanticsActions.ScrollToIndex in it.config } }
        assertTrue(AppRun.runUntil { Frames.layOut(guide); pager() != null })
        assertFalse(ComposeRun.texts(guide).any { it.contains("start") })
        pager()!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        assertTrue(AppRun.runUntil { Frames.layOut(guide); ComposeRun.click(guide, "start") })
        assertTrue(guide.isFinishing)
    }
}
