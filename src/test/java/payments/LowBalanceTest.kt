/*
 * Checks the low-balance sheet that opens when a buy exceeds the balance. promotional_max_share is
 * set before SplashActivity launches, so the app loads 25. A new user then opens event 101, taps
 * yes, confirms and submits in OpinionsFragment, and a LowBalanceBottomSheet appears. Its Compose
 * text is read through semantics to find the 25% line, and tapping Continue must start a request
 * whose URI mentions topup.
 */
package payments

import android.view.View
import android.widget.CheckBox
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.lowbalance.LowBalanceBottomSheet
import app.opinion.ui.OpinionsFragment
import backend.BackendStandIn
import backend.ConfigBook
import com.drabetia.prod.R
import com.drabetia.splash.SplashActivity
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** The low-balance sheet a buy beyond the balance opens: its promotional share from config, continue -> top-up. */
@RunWith(RobolectricTestRunner::class)
class LowBalanceTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun continueOnTheLowBalanceSheetOpensTheTopUp() {
        // The launcher loads the config the stand-in serves.
        ConfigBook.set(standIn, "promotional_max_share", 25)
        AppRun.launch(SplashActivity::class.java)
        assertNotNull(AppRun.nextActivity())
        HomeRun.registeredUser(standIn, "9876500130")
        HomeRun.animationsOff()
        val screen = HomeRun.openEvent(standIn, 101)
        screen.findViewById<View>(R.id.upper_custom_yes_no_tab)!!.findViewById<View>(R.id.btn_yes)!!.performClick()
        val buy = HomeRun.sheet<OpinionsFragment>(screen).requireView()
        buy.findViewById<CheckBox>(R.id.checkbox_cnfrm)!!.performClick()
        buy.findViewById<View>(R.id.btn_submit)!!.performClick()

        val sheet = HomeRun.sheet<LowBalanceBottomSheet>(screen)
        val root = sheet.dialog!!.window!!.decorView
        assertTrue(AppRun.runUntil {
            // Each text node holds a list of annotated strings; flattening them lets the exact
            // line be matched.
            PayRun.nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text) ?: emptyList() }
                .any { it.text == "Only 25% of the order amount can be paid from promotional amount" }
        })
        PayRun.tap(root) { it == "Continue" }
        // nextRequest also matches implicit intents, so the top-up is found by its URI text and
        // not by a class name.
        assertNotNull(PayRun.nextRequest(15) { it.toUri(0).contains("topup") })
    }
}
