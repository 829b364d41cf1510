package payments

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import backend.PayDesk
import org.robolectric.Shadows.shadowOf
import testing.AppRun

/** The pay tests' helpers: a registered user, and the texts and clicks of a Compose screen (through its semantics). */
object PayRun {
    /** Registers a new number (skipping the referral code) and clears what was started on the way. */
    fun signedUp(standIn: BackendStandIn, phone: String) {
        AppRun.register(standIn, phone)
        AppRun.runUntil(1) { false }
        while (shadowOf(AppRun.app).nextStartedActivity != null) Unit
    }

    private fun roots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    fun nodes(root: View): List<SemanticsNode> = roots(root).flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }

    /** Taps the first clickable node under [root] with a text that satisfies [match]. */
    fun tap(root: View, match: (String) -> Boolean) {
        val node = nodes(root).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { match(it.text) } == true
        } ?: error("nothing to tap matches: ${nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text) ?: emptyList() }}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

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
