package payments

import android.app.Activity
import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import backend.OnboardingRoutes
import backend.PayDesk
import com.drabetia.onboarding.registration.RegistrationActivity
import org.robolectric.Shadows.shadowOf
import testing.AppRun

/** The pay tests' helpers: a registered user, and the texts and clicks of a Compose screen (through its semantics). */
object PayRun {
    /** Starts the backend stand-in, waiting while another run on this machine holds its port. */
    fun startStandIn(): BackendStandIn {
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                return BackendStandIn.start()
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    /** Signs in with the stand-in's OTP and, for a new number, skips the referral code on registration. */
    fun signedUp(standIn: BackendStandIn, phone: String) {
        // Crashlytics' handler ends the JVM on an uncaught exception; print it and keep the run going.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("UNCAUGHT in ${thread.name}"); e.printStackTrace() }
        // Firebase Sessions binds its lifecycle service; Robolectric answers a bind only with a binder it was given.
        shadowOf(AppRun.app).setComponentNameAndServiceForBindService(
            ComponentName(AppRun.app, "com.google.firebase.sessions.SessionLifecycleService"),
            Messenger(Handler(Looper.getMainLooper())).binder)
        // As AppRun.signIn, with room for a cold first run.
        val login = AppRun.askOtp(phone)
        var otp: String? = null
        check(AppRun.runUntil(30) { OnboardingRoutes.lastOtp(standIn, phone).also { otp = it } != null }) { "no OTP sent" }
        AppRun.enterOtp(login, otp!!)
        val next = AppRun.nextActivity(30) ?: error("login opened nothing")
        if (next.component?.className == RegistrationActivity::class.java.name) {
            val registration = AppRun.launch(next) as RegistrationActivity
            registration.binding.skipButton.performClick()
            check(AppRun.runUntil { PayDesk.registered(standIn, phone) }) { "registration failed" }
        }
        AppRun.runUntil(1) { false }
        while (shadowOf(AppRun.app).nextStartedActivity != null) Unit
    }

    private fun roots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    fun nodes(activity: Activity): List<SemanticsNode> =
        roots(activity.window.decorView).flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
    }

    /** Taps the clickable node that shows [label]. */
    fun click(activity: Activity, label: String) {
        val node = nodes(activity).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        } ?: error("nothing to tap shows \"$label\": ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The next activity request (also implicit ones) the app made, or null. */
    fun nextRequest(seconds: Int = 10, match: (Intent) -> Boolean): Intent? {
        var found: Intent? = null
        AppRun.runUntil(seconds) {
            while (found == null) {
                val started = shadowOf(AppRun.app).nextStartedActivity ?: break
                if (match(started)) found = started
            }
            found != null
        }
        return found
    }
}
