package home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.drabetia.prod.R
import androidx.fragment.app.FragmentActivity
import app.eventdata.EventsDetailsIntentFactory
import app.opinion.ui.OpinionsFragment
import backend.BackendStandIn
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

/** H6 (first half): a registered user opens an opinion event as the app's intent factory builds it. */
@RunWith(RobolectricTestRunner::class)
class EventBuyTest {
    private val standIn = HomeRun.standIn()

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
}

/** Helpers for the home area's tests. */
object HomeRun {
    /**
     * Starts the stand-in, waiting while another test process holds its port. Background failures
     * (Firebase Sessions' messenger is null under Robolectric) are printed instead of ending the VM
     * through Crashlytics' handler.
     */
    fun standIn(): BackendStandIn {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e") }
        val end = System.currentTimeMillis() + 600_000
        while (true) {
            try {
                return BackendStandIn.start()
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(1000)
            }
        }
    }

    /** Signs in [phone] and registers it through RegistrationActivity (with [code] or skipping); returns its token. */
    fun registeredUser(standIn: BackendStandIn, phone: String, code: String? = null): String {
        val login = AppRun.askOtp(phone)
        var otp: String? = null
        // The OTP is typed once the app holds the session id the send answered with.
        check(AppRun.runUntil { login.viewModel.sessionId.isNotEmpty() }) { "no OTP session" }
        otp = backend.OnboardingRoutes.lastOtp(standIn, phone)
        AppRun.enterOtp(login, otp!!)
        val next = AppRun.nextActivity() ?: error("login opened nothing: ${login.viewModel.state.value} ${AppRun.dialogTexts()} ${standIn.calls()}")
        val registration = AppRun.launch(next) as RegistrationActivity
        if (code == null) {
            registration.findViewById<View>(R.id.skip_button)!!.performClick()
        } else {
            registration.findViewById<android.widget.EditText>(R.id.edit_used_referral_code)!!.setText(code)
            registration.findViewById<View>(R.id.apply_referral_code_button)!!.performClick()
        }
        check(AppRun.nextActivity(20) != null) { "registration opened nothing" }
        return tokenOf(standIn, phone)
    }

    fun tokenOf(standIn: BackendStandIn, phone: String): String {
        val state = standIn.javaClass.getDeclaredField("state").apply { isAccessible = true }.get(standIn)
        val users = state.javaClass.getDeclaredField("usersByPhone").apply { isAccessible = true }.get(state) as Map<*, *>
        val user = users[phone]!!
        return user.javaClass.getDeclaredField("token").apply { isAccessible = true }.get(user) as String
    }

    /** The total the stand-in's GET profile reports for the user. */
    fun balance(token: String): Double {
        val c = URL("http://127.0.0.1:${BackendStandIn.PORT}/profile").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", token)
        val body = c.inputStream.bufferedReader().readText()
        return com.google.gson.JsonParser.parseString(body).asJsonObject.get("balance").asString.toDouble()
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
