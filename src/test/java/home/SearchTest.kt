package home

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.view.View
import android.view.ViewGroup
import backend.BackendStandIn
import com.drabetia.uisearch.ui.SearchUiActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** The Search tab of the Compose home suggests after three characters and lists GET search's results. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    /**
     * Depth-first over the view hierarchy; a view that is itself a RootForTest is returned without
     * visiting its children.
     */
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order flattening: the node first, then each child's subtree in child order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** The screen's text field (the node that takes SetText). */
    private fun field(activity: android.app.Activity): SemanticsNode =
        roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }

    @Test
    fun typingSuggestsAndSearchingListsTheMatchingEvents() {
        // The cast assumes registration ends on the Compose home; any other next screen fails the
        // test here.
        val home = AppRun.launch(AppRun.register(standIn, "9876500052")) as com.drabetia.betterhome.ui.BetterHomeActivity
        assertTrue(AppRun.runUntil { ComposeRun.click(home, "Search") })
        val next = AppRun.nextActivity()!!
        assertEquals(SearchUiActivity::class.java.name, next.component!!.className)
        HomeRun.animationsOff()
        val search = AppRun.launch(next)
        // The condition is never true, so this simply runs the looper for the whole limit before
        // typing starts.
        AppRun.runUntil(1) { false }

        // Two characters ask for nothing; a third brings the suggestions.
        field(search).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("in"))
        // Gives the app the full limit to react to two characters before asserting that no
        // suggestion request was made.
        AppRun.runUntil(2) { false }
        assertTrue("GET search/autosuggest" !in standIn.calls())
        field(search).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("index"))
        val title = "Will the index close above 25,000 on Friday?"
        assertTrue(ComposeRun.texts(search).toString() + standIn.calls(), ComposeRun.find(search, title))
        assertTrue("GET search/autosuggest" in standIn.calls())

        // The keyboard's search action lists GET search's results.
        field(search).config[SemanticsActions.OnImeAction].action!!.invoke()
        // calls() is a collection, so "in" compares whole entries; a GET search/autosuggest entry
        // alone does not end this wait.
        assertTrue(AppRun.runUntil { "GET search" in standIn.calls() })
        assertTrue(ComposeRun.texts(search).toString(), ComposeRun.find(search, title))
    }
}
