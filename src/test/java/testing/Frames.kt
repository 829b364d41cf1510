package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Compose content that changes after its first layout is laid out only in a draw pass, which
 * doesn't run here: [layOut] does it as a device frame would. A screen laid out so must be ended
 * with [end]: Compose's UI dispatcher (one per test JVM) keeps a flag for the main-thread run it
 * has posted, and if the test ends with that run still queued, the looper reset drops it while
 * the flag stays, so no later test's Compose content would recompose again.
 */
object Frames {
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Measures and lays out what the screen's Compose content holds pending, as Compose's test rule does when idle. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun layOut(root: View) = roots(root).forEach { it.measureAndLayoutForTest() }

    fun layOut(activity: Activity) = layOut(activity.window.decorView)

    /**
     * Clears what Compose's UI dispatcher believes it has posted, once per test (its app): the
     * looper reset between tests drops those posts, so a test that ended with one pending (a
     * failed one, or one that didn't [end] its screen) would leave no later test recomposing.
     */
    fun clearDispatch(app: Any) {
        if (app === lastApp) return
        lastApp = app
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }

    private var lastApp: Any? = null

    /** Destroys the screen (its compositions and their coroutines end) and runs what they left queued. */
    fun end(screen: ActivityController<out Activity>) {
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The screens a test opens, set up as a device would; [endAll] ends them in @After. */
    class Screens {
        private val opened = mutableListOf<ActivityController<out Activity>>()

        fun <T : Activity> open(type: Class<T>, intent: Intent): T =
            Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

        fun endAll() = opened.reversed().forEach { end(it) }
    }
}
