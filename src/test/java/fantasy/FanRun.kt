package fantasy

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog

/** The fantasy, tournament and mission tests' helpers: texts and taps on Compose screens and their dialogs. */
object FanRun {
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /** The (merged) semantics nodes of the activity and of the dialogs showing. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val views = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return views.flatMap { roots(it) }.flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }
    }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
    }

    fun clickable(activity: Activity, label: String): SemanticsNode? = nodes(activity).lastOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
    }

    /** The selectable nodes with no text of their own (radio buttons), in screen order. */
    fun radios(activity: Activity): List<SemanticsNode> = nodes(activity).filter { node ->
        node.config.getOrNull(SemanticsProperties.Selected) != null && node.config.getOrNull(SemanticsActions.OnClick) != null
    }

    /** Taps the clickable node that shows [label] (the topmost: dialogs come last). */
    fun click(activity: Activity, label: String) {
        val node = clickable(activity, label) ?: error("nothing to tap shows \"$label\": ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
