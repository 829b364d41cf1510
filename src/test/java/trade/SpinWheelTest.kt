package trade

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import backend.ConfigBook
import backend.PayDesk
import com.drabetia.betterhome.ui.BetterHomeActivity
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.prod.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import payments.PayRun
import testing.AppRun
import testing.Frames
import java.net.HttpURLConnection
import java.net.URL

/** Once the streak's task is done, the Compose home and the Live tab offer the wheel; its reward is credited, once a day. */
@RunWith(RobolectricTestRunner::class)
class SpinWheelTest {
    private val standIn = BackendStandIn.start()

    private val screens = Frames.Screens()

    @After
    fun stop() {
        screens.endAll()
        standIn.stop()
    }

    /** The texts of the shown dialogs' Compose content. */
    private fun dialogRoots(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun dialogTexts() = dialogRoots().flatMap { PayRun.nodes(it) }.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Taps the clickable dialog node showing [label] once it shows. */
    private fun tap(label: String) {
        check(AppRun.runUntil(20) { label in dialogTexts() }) { "no \"$label\": ${dialogTexts()}" }
        val node = dialogRoots().flatMap { PayRun.nodes(it) }.first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The streak's task: an opinion placed today (Yes at 6 on event 101, paid from a top-up of 6). */
    private fun tradedToday(phone: String) {
        PayDesk.setBalance(standIn, phone, "TOPUP", 6.0)
        val c = URL("http://127.0.0.1:${BackendStandIn.PORT}/opinion").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", HomeRun.tokenOf(standIn, phone))
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"choice":"yes","event_id":101,"value":"6.0","quantity":1}""".toByteArray()) }
        check(c.responseCode == 200)
    }

    /** The Compose home asks for the wheel as it resumes; after the day's trade it offers it, and the reward is credited. */
    @Test
    fun afterATradeTheComposeHomeOffersTheWheel() {
        val next = AppRun.register(standIn, "9876500038")
        tradedToday("9876500038")
        HomeRun.animationsOff()
        val home = screens.open(BetterHomeActivity::class.java, next)
        // Its dialog tells of the wheel's reward; Got it claims it.
        tap(home.getString(R.string.got_it))
        assertTrue("GET spin_the_wheel" in standIn.calls())
        assertTrue("reward", AppRun.runUntil(15) { "POST spin_the_wheel" in standIn.calls() && PayDesk.balance(standIn, "9876500038", "PROMOTIONAL") > 0.0 })
    }

    @Test
    fun afterATradeTheLiveTabsWheelPaysItsRewardOnce() {
        ConfigBook.set(standIn, "new_home_ui", false) // the server offers this user the View home
        val home = AppRun.launch(AppRun.register(standIn, "9876500037")) as HomeContainerActivity
        tradedToday("9876500037")
        check(AppRun.runUntil { "GET profile" in standIn.calls() })
        AppRun.runUntil(2) { false }

        // The Live tab, opened once the profile (with the streak attached) is known, asks for the wheel.
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        check(AppRun.runUntil { nav.menu.findItem(R.id.liveEventsFragment) != null })
        nav.selectedItemId = R.id.homeFragment
        AppRun.runUntil(1) { false }
        nav.selectedItemId = R.id.liveEventsFragment
        // The Live tab seeds the dialog's state from its view model again on every recomposition
        // (its remember key holds the time), so a recomposition right after the tap can put the
        // pre-spin dialog back; a user taps again.
        val spin = home.getString(R.string._spin_the_wheel)
        check(AppRun.runUntil(20) { spin in dialogTexts() || false.also { if (home.getString(R.string._spin_wheel) in dialogTexts()) tap(home.getString(R.string._spin_wheel)) } })
        tap(spin)
        tap(home.getString(R.string._start_trading))

        assertTrue("reward", AppRun.runUntil(15) { standIn.calls().contains("POST spin_the_wheel") && PayDesk.balance(standIn, "9876500037", "PROMOTIONAL") > 0.0 })
        val reward = PayDesk.balance(standIn, "9876500037", "PROMOTIONAL")
        assertTrue(reward.toString(), reward in listOf(5.0, 10.0, 15.0, 20.0, 25.0, 50.0))

        // The daily limit: the stand-in turns a second spin today away, nothing more is credited.
        val again = URL("http://127.0.0.1:${BackendStandIn.PORT}/spin_the_wheel").openConnection() as HttpURLConnection
        again.setRequestProperty("Authorization", HomeRun.tokenOf(standIn, "9876500037"))
        assertEquals(400, again.responseCode)
        assertEquals(reward, PayDesk.balance(standIn, "9876500037", "PROMOTIONAL"), 0.001)
    }
}
