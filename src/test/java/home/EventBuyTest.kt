package home

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.drabetia.prod.R
import androidx.fragment.app.FragmentActivity
import app.eventdata.EventsDetailsIntentFactory
import app.opinion.ui.OpinionsFragment
import backend.BackendStandIn
import backend.PayBook
import backend.PayDesk
import app.lowbalance.LowBalanceBottomSheet
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import payments.PayRun
import app.spinwheel.SpinWheelFragment
import com.drabetia.events.details.FindingMatchBottomSheet
import com.drabetia.events.details.EventsDetailsActivity
import com.drabetia.onboarding.registration.RegistrationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import java.net.HttpURLConnection
import java.net.URL

/** A registered user opens an opinion event as the app's intent factory builds it. */
@RunWith(RobolectricTestRunner::class)
class EventBuyTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun anEventOpensForARegisteredUserWithItsPrices() {
        val token = HomeRun.registeredUser(standIn, "9876500001", "FRIEND25")
        assertEquals(25.0, HomeRun.balance(token), 0.001)

        val intent = EventsDetailsIntentFactory().createIntent(AppRun.app, Bundle().apply { putInt("events_id_key", 101) })
        val screen = AppRun.launch(intent) as EventsDetailsActivity
        assertTrue("event shown", AppRun.runUntil { screen.findViewById<View>(R.id.grp_parent)!!.visibility == View.VISIBLE })
        assertTrue("GET event/101" in standIn.calls())

        // The header shows the last traded prices the stand-in gave (yes 6, no 4).
        val tab = screen.findViewById<View>(R.id.upper_custom_yes_no_tab)!!
        assertTrue(AppRun.texts(tab).joinToString(" ").contains("6"))
    }

    /** Yes on the event opens the buy sheet, whose quantity stays within its bounds; confirming places the opinion, the stand-in takes its price; the match sheet's Explore more opens the wheel. */
    @Test
    fun buyingYesTakesThePriceFromTheBalanceAndLooksForAMatch() {
        HomeRun.registeredUser(standIn, "9876500002", "FRIEND25")
        PayDesk.setBalance(standIn, "9876500002", "TOPUP", 25.0)
        HomeRun.animationsOff()
        val screen = HomeRun.openEvent(standIn, 101)

        screen.findViewById<View>(R.id.upper_custom_yes_no_tab)!!.findViewById<View>(R.id.btn_yes)!!.performClick()
        val sheet = HomeRun.sheet<OpinionsFragment>(screen)
        val sheetView = sheet.requireView()
        // A quantity of 0 becomes 1 with the minimum's message; a quantity in range (3) hides it.
        val quantity = sheetView.findViewById<EditText>(R.id.et_quantity)!!
        val message = sheetView.findViewById<TextView>(R.id.tv_max_qty)!!
        quantity.setText("0")
        assertTrue(quantity.text.toString() == "1" && message.visibility == View.VISIBLE)
        quantity.setText("3")
        assertTrue(message.visibility != View.VISIBLE)
        sheetView.findViewById<CheckBox>(R.id.checkbox_cnfrm)!!.performClick()
        sheetView.findViewById<View>(R.id.btn_submit)!!.performClick()

        // Three Yes at the last traded price 6: the config's 10% of 18 from the promotional 25, the rest from the top-up;
        // the balance history records each wallet's part.
        assertTrue("balance taken", AppRun.runUntil { PayDesk.balance(standIn, "9876500002", "TOPUP") < 25.0 })
        assertTrue("POST opinion" in standIn.calls())
        assertEquals(23.2, PayDesk.balance(standIn, "9876500002", "PROMOTIONAL"), 0.001)
        assertEquals(8.8, PayDesk.balance(standIn, "9876500002", "TOPUP"), 0.001)
        assertEquals(listOf("Opinion placed 16.20 TOPUP", "Opinion placed 1.80 PROMOTIONAL"), PayBook.history(standIn, "9876500002").take(2))
        val match = HomeRun.sheet<FindingMatchBottomSheet>(screen)

        // Once the search ends, "Explore more" asks for the onboarding wheel of a trade (GET spin_the_wheel) and opens it.
        assertTrue(AppRun.runUntil { match.resultBinding?.root?.visibility == View.VISIBLE })
        match.resultBinding!!.dismissButton.performClick()
        val wheel = HomeRun.sheet<SpinWheelFragment>(screen)
        assertTrue("GET spin_the_wheel" in standIn.calls())
        // Spun, its reward card's Start trading claims the reward (POST spin_the_wheel) into the promotional balance.
        val root = { wheel.dialog!!.window!!.decorView }
        val texts = { PayRun.nodes(root()).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() } }
        for (label in listOf(screen.getString(R.string._spin_the_wheel), screen.getString(R.string._start_trading))) {
            assertTrue(texts().toString(), AppRun.runUntil(15) { label in texts() })
            PayRun.tap(root()) { it == label }
        }
        assertTrue(AppRun.runUntil(15) { "POST spin_the_wheel" in standIn.calls() && PayDesk.balance(standIn, "9876500002", "PROMOTIONAL") > 23.2 })
    }

    /**
     * With no money the stand-in answers BetterApp-604 and the low-balance sheet opens; the
     * app then knows the balance, so the next try shows the insufficient panel and submit asks for a
     * top-up instead of placing.
     */
    @Test
    fun buyingBeyondTheBalanceOpensTheLowBalanceSheetThenTheTopUpDialog() {
        HomeRun.registeredUser(standIn, "9876500003")
        HomeRun.animationsOff()
        val screen = HomeRun.openEvent(standIn, 101)
        val yes = screen.findViewById<View>(R.id.upper_custom_yes_no_tab)!!.findViewById<View>(R.id.btn_yes)!!

        yes.performClick()
        var sheetView = HomeRun.sheet<OpinionsFragment>(screen).requireView()
        sheetView.findViewById<CheckBox>(R.id.checkbox_cnfrm)!!.performClick()
        sheetView.findViewById<View>(R.id.btn_submit)!!.performClick()
        HomeRun.sheet<LowBalanceBottomSheet>(screen).dismiss()
        assertEquals(0.0, PayDesk.balance(standIn, "9876500003", "PROMOTIONAL"), 0.001)

        AppRun.runUntil(2) { false }
        yes.performClick()
        assertTrue(AppRun.runUntil { screen.supportFragmentManager.fragments.any { it is OpinionsFragment } })
        sheetView = HomeRun.sheet<OpinionsFragment>(screen).requireView()
        assertTrue("insufficient panel", AppRun.runUntil { sheetView.findViewById<View>(R.id.cl_insufficient_balance)!!.visibility == View.VISIBLE })
        sheetView.findViewById<CheckBox>(R.id.checkbox_cnfrm)!!.performClick()
        sheetView.findViewById<View>(R.id.btn_submit)!!.performClick()
        AppRun.runUntil(1) { false }
        assertTrue(AppRun.dialogTexts().toString(), AppRun.dialogTexts().contains(screen.getString(R.string._insufficient_balance)))
        assertEquals(1, standIn.calls().count { it == "POST opinion" })
    }
}

/** Helpers for the home area's tests. */
object HomeRun {
    /** Signs in [phone] and registers it through RegistrationActivity (with [code] or skipping); returns its token. */
    fun registeredUser(standIn: BackendStandIn, phone: String, code: String? = null): String {
        AppRun.register(standIn, phone, code)
        return tokenOf(standIn, phone)
    }

    fun tokenOf(standIn: BackendStandIn, phone: String): String = PayDesk.token(standIn, phone)

    /** The total the stand-in's GET profile reports for the user. */
    fun balance(token: String): Double {
        val c = URL("http://127.0.0.1:${BackendStandIn.PORT}/profile").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", token)
        val body = c.inputStream.bufferedReader().readText()
        return com.google.gson.JsonParser.parseString(body).asJsonObject.get("balance").asString.toDouble()
    }

    /**
     * Turns animator durations off, as UI tests on a device run: the buy sheet's revise icon pulses
     * for Int.MAX_VALUE ms (pulseView), and under Robolectric every 1 ms frame of it lays out and
     * draws the sheet, so the looper never gets through time.
     */
    fun animationsOff() {
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
    }

    /** Opens event [id] as the app's intent factory builds it, and waits until it shows. */
    fun openEvent(standIn: BackendStandIn, id: Int): EventsDetailsActivity {
        val intent = EventsDetailsIntentFactory().createIntent(AppRun.app, Bundle().apply { putInt("events_id_key", id) })
        val screen = AppRun.launch(intent) as EventsDetailsActivity
        check(AppRun.runUntil { screen.findViewById<View>(R.id.grp_parent)!!.visibility == View.VISIBLE }) { "event $id not shown" }
        return screen
    }

    /** The bottom sheet of type [T] the activity shows. */
    inline fun <reified T> sheet(activity: FragmentActivity): T {
        var found: T? = null
        check(AppRun.runUntil { activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull().also { found = it } != null }) {
            "no ${T::class.java.simpleName} shown"
        }
        return found!!
    }
}
