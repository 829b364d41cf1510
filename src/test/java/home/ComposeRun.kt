package home

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Reads and taps Compose screens through their semantics (no Compose test library on the class path). */
object ComposeRun {
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun nodes(activity: android.app.Activity, merged: Boolean) =
        roots(activity.window.decorView).flatMap {
            all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode)
        }

    private fun textOf(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""

    /** Every text on the activity's Compose content. */
    fun texts(activity: android.app.Activity): List<String> =
        nodes(activity, false).map { textOf(it) }.filter { it.isNotEmpty() }

    /** Every text on the Compose content inside [view] (e.g. a sheet's). */
    fun texts(view: View): List<String> =
        roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.map { textOf(it) }.filter { it.isNotEmpty() }

    /** Scrolls the screen's scrollable lists down by [px] (a list composes only what shows). */
    fun scroll(activity: android.app.Activity, px: Float = 300f) {
        nodes(activity, true).forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, px) }
    }

    /** Waits until a text containing [text] shows, scrolling down while it doesn't. */
    fun find(activity: android.app.Activity, text: String, seconds: Int = 20): Boolean =
        testing.AppRun.runUntil(seconds) { texts(activity).any { it.contains(text) } || false.also { scroll(activity) } }

    /**
     * Touches the middle of the shown part of the clickable element showing [text] with a finger's
     * down and up, so whatever lies over it takes the touch; false if no part shows (the lists are
     * scrolled on).
     */
    fun touch(activity: android.app.Activity, text: String): Boolean {
        val node = nodes(activity, true).firstOrNull {
            textOf(it).contains(text) && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        if (node == null || node.boundsInWindow.height < 1f) return false.also { scroll(activity, 100f) }
        val at = node.boundsInWindow.center
        touch(activity.window.decorView, at.x, at.y)
        return true
    }

    /** A finger's down and up on [view] at ([x], [y]) in its own coordinates; a disabled view ignores it. */
    fun touch(view: View, x: Float, y: Float) {
        val now = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(now, now, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Taps the clickable element showing [text]; false if none shows (the lists are scrolled on). */
    fun click(activity: android.app.Activity, text: String): Boolean {
        val node = nodes(activity, true).firstOrNull {
            textOf(it).contains(text) && it.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: return false.also { scroll(activity) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }
}
