package testing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendStandIn
import backend.OnboardingRoutes
import com.drabetia.onboarding.login.LoginActivity
import com.drabetia.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the app as it joins itself (BeBetterApp from the manifest) against the backend stand-in. */
object AppRun {
    val app get() = RuntimeEnvironment.getApplication().also { Frames.clearDispatch(it) }

    /** Lets the main looper run as time passes, until [done] holds or [seconds] pass. */
    fun runUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        Frames.clearDispatch(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The next of the app's own activities started (system requests are skipped), or null. */
    fun nextActivity(seconds: Int = 10): Intent? {
        var next: Intent? = null
        runUntil(seconds) {
            while (next == null) {
                val started = shadowOf(app).nextStartedActivity ?: break
                if (started.component != null) next = started
            }
            next != null
        }
        return next
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The texts of the latest dialog, if one shows. */
    fun dialogTexts(): List<String> {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        if (!dialog.isShowing) return emptyList()
        return texts(dialog.window!!.decorView)
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The login screen last opened here; its banner pages on by itself (and lays out) for as long as it is started. */
    private var loginScreen: ActivityController<LoginActivity>? = null

    /** The login screen as the app opens it: the launcher (the splash) loads the config and hands it on to login. */
    fun openLogin(): LoginActivity {
        endLogin()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = nextActivity() ?: error("the splash opened nothing")
        Frames.end(splash)
        check(intent.component!!.className == LoginActivity::class.java.name) { "the splash opened $intent" }
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().also { loginScreen = it }.get()
    }

    /** Ends the login screen: left started, its next page turn may lay it out after the test, with no application. */
    fun endLogin() {
        loginScreen?.let { Frames.end(it) }
        loginScreen = null
    }

    /** Types [phone] on the login screen, ticks the age box and asks for the OTP. */
    fun askOtp(phone: String): LoginActivity {
        val login = openLogin()
        login.binding.enterMobileLayout.mobileNumberEditText.setText(phone)
        login.binding.enterMobileLayout.checkboxAgeConfirm.isChecked = true
        login.binding.enterMobileLayout.loginButton.performClick()
        return login
    }

    /** Types [otp] into the six boxes and taps verify. */
    fun enterOtp(login: LoginActivity, otp: String) {
        val boxes = login.binding.verifyOtpLayout.run { listOf(otpValue1, otpValue2, otpValue3, otpValue4, otpValue5, otpValue6) }
        otp.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        login.binding.verifyOtpLayout.verifyButton.performClick()
    }

    /** Logs in through the login screen with the OTP the stand-in sent; returns what login opens. */
    fun signIn(standIn: BackendStandIn, phone: String): Intent {
        val login = askOtp(phone)
        var otp: String? = null
        check(runUntil { OnboardingRoutes.lastOtp(standIn, phone).also { otp = it } != null && login.viewModel.sessionId.isNotEmpty() }) { "no OTP sent" }
        enterOtp(login, otp!!)
        return (nextActivity() ?: error("login opened nothing")).also { endLogin() }
    }

    /** Signs a new [phone] in and registers it with [code] (or skips it); returns the home registration opens (the one the config names). */
    fun register(standIn: BackendStandIn, phone: String, code: String? = null): Intent {
        // Ended once it has opened the next screen: its carousel pages on by itself for as long as it lives.
        val screen = Robolectric.buildActivity(com.drabetia.onboarding.registration.RegistrationActivity::class.java, signIn(standIn, phone)).setup()
        val registration = screen.get()
        if (code == null) {
            registration.binding.skipButton.performClick()
        } else {
            registration.binding.editUsedReferralCode.setText(code)
            registration.binding.applyReferralCodeButton.performClick()
        }
        return (nextActivity(15) ?: error("registration opened nothing")).also { Frames.end(screen) }
    }

    /** WorkManager with the app's worker factory, running each work on the calling thread. */
    fun syncWorkManager() {
        val application = app as com.drabetia.BeBetterApp
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application, Configuration.Builder().setWorkerFactory(application.workerFactory).setExecutor(SynchronousExecutor()).build()
        )
    }
}
