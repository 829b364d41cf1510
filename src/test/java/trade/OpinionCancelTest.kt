package trade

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
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity
import com.drabetia.prod.R
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import java.net.HttpURLConnection
import java.net.URL

/** One event's opinions by section, and cancelling an unmatched one. */
@RunWith(RobolectricTestRunner::class)
class OpinionCancelTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    /** An opinion the user placed earlier (POST opinion, as the buy sheet sends it). */
    private fun placed(token: String, event: Int, choice: String, price: String, quantity: Int) {
        val c = URL("http://127.0.0.1:${BackendStandIn.PORT}/opinion").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", token)
        c.setRequestProperty("Content-Type", "application/json")
        // The price travels as a JSON string, while event and quantity go as numbers.
        c.outputStream.use { it.write("""{"choice":"$choice","event_id":$event,"value":"$price","quantity":$quantity}""".toByteArray()) }
        // Reading responseCode sends the request; any code other than 200 fails the test with that
        // code.
        check(c.responseCode == 200) { "opinion not placed: ${c.responseCode}" }
    }

    /**
     * Pre-order walk: each view comes before its descendants, so a section's container precedes
     * its buttons.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * isShown is false if the view or any ancestor is hidden, so buttons inside a collapsed
     * section are not returned.
     */
    private fun shown(root: View, id: Int) = views(root).filter { it.id == id && it.isShown }

    private fun nodes(view: View): List<SemanticsNode> {
        fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
        // Compose content sits in Views implementing RootForTest; each one's semantics tree is
        // flattened from its root, so dialog buttons can be found by text and action.
        return views(view).filterIsInstance<RootForTest>().flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }
    }

    @Test
    fun anUnmatchedOpinionIsCancelledAndItsMoneyComesBack() {
        val token = HomeRun.registeredUser(standIn, "9876500021")
        PayDesk.setBalance(standIn, "9876500021", "TOPUP", 25.0)
        // Yes at 1.0 finds no No at 9.0 in the book, so the two wait unmatched.
        placed(token, 101, "yes", "1.0", 2)
        // Two units at 1.0 take 2 from the 25, leaving 23.
        assertEquals(23.0, HomeRun.balance(token), 0.001)

        HomeRun.animationsOff()
        // The intent carries only OPINION_ID, the same extra the cards on the Opinions tab send.
        val screen = AppRun.launch(Intent(AppRun.app, OpinionEventDetailActivity::class.java).putExtra("OPINION_ID", 101))
        val root = screen.window.decorView
        check(AppRun.runUntil { shown(root, R.id.ll_matched_orders).isNotEmpty() }) { "no sections shown" }
        assertTrue("GET opinion" in standIn.calls())

        // Matched opinions come first and open; the unmatched section opens on a tap of its header.
        check(AppRun.runUntil { shown(root, R.id.ll_matched_orders).any { "Unmatched Orders" in AppRun.texts(it) } }) { "no unmatched section" }
        shown(root, R.id.ll_matched_orders).first { "Unmatched Orders" in AppRun.texts(it) }.performClick()
        check(AppRun.runUntil { shown(root, R.id.btn_cancel_order).isNotEmpty() }) { "no cancel on the unmatched opinion" }
        shown(root, R.id.btn_cancel_order).first().performClick()

        var confirm: SemanticsNode? = null
        // Polled because the dialog and its composition appear only after later looper turns.
        check(AppRun.runUntil {
            val dialog = ShadowDialog.getLatestDialog()
            confirm = dialog?.window?.decorView?.let { nodes(it) }?.firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == screen.getString(R.string.cancel_order) } == true
            }
            confirm != null
        }) { "no cancel confirmation" }
        // The OnClick semantics action is invoked directly rather than through a touch on the
        // node.
        confirm!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Waiting only for a value above 24 keeps the poll loose; the exact 23 + 2 = 25 is checked
        // next.
        assertTrue("money back", AppRun.runUntil { HomeRun.balance(token) > 24.0 })
        assertEquals(25.0, HomeRun.balance(token), 0.001)
        assertTrue("POST opinion/cancel" in standIn.calls())
        // The screen loads the event again and the opinion is no longer open to cancel.
        assertTrue(AppRun.runUntil { standIn.calls().count { it == "GET opinion" } >= 2 && shown(root, R.id.btn_cancel_order).none { (it as android.widget.TextView).text == screen.getString(R.string.cancel) } })
    }
}
