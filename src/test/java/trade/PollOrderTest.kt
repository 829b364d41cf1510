package trade

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import android.widget.CheckBox
import app.dialog.OpinionSuccessSheet
import app.lowbalance.LowBalanceBottomSheet
import backend.BackendStandIn
import backend.PayDesk
import com.drabetia.home.poll.PollingDetailsActivity
import com.drabetia.melrafen.ui.MelraFenActivity
import com.drabetia.melrafen.ui.MelraFenFragment
import com.drabetia.prod.R
import home.ComposeRun
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.PayRun
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import testing.Frames

/** A poll order from the poll's page through the order sheet to the success sheet. */
@RunWith(RobolectricTestRunner::class)
class PollOrderTest {
    private val standIn = BackendStandIn.start()
    private val screens = Frames.Screens()

    @After
    fun stop() {
        screens.endAll()
        standIn.stop()
    }

    /** Opens poll 201 as the category screen does and taps the option [option]; returns the order screen. */
    private fun orderScreen(option: String): MelraFenActivity {
        val poll = screens.open(PollingDetailsActivity::class.java, Intent(AppRun.app, PollingDetailsActivity::class.java).putExtra("poll_id", 201))
        check(AppRun.runUntil { option in PayRun.texts(poll) }) { "poll not shown: ${PayRun.texts(poll)}" }
        PayRun.click(poll, option)
        val next = AppRun.nextActivity() ?: error("the option opened nothing")
        assertEquals(MelraFenActivity::class.java.name, next.component!!.className)
        return screens.open(MelraFenActivity::class.java, next)
    }

    /** Ticks the order sheet's confirm box on its offered quantity (one unit) and touches Submit; an untick on the way turns Submit off. */
    private fun submit(order: MelraFenActivity) {
        val sheetView = HomeRun.sheet<MelraFenFragment>(order).requireView()
        val confirm = sheetView.findViewById<CheckBox>(R.id.checkbox_cnfrm)!!
        val submit = sheetView.findViewById<View>(R.id.btn_submit)!!
        confirm.performClick()
        assertTrue("a tick turns Submit on", submit.isEnabled)
        confirm.performClick()
        assertFalse("an untick turns Submit off", submit.isEnabled)
        confirm.performClick()
        ComposeRun.touch(submit, 1f, 1f)
    }

    @Test
    fun anOrderOnAPollTakesItsStakeAndShowsTheSuccessSheet() {
        HomeRun.registeredUser(standIn, "9876500011", "FRIEND25")
        PayDesk.setBalance(standIn, "9876500011", "TOPUP", 20.0)
        HomeRun.animationsOff()
        val order = orderScreen("Travel vlog")
        submit(order)

        // One unit at the base price 10 (the fee is on winnings): 10% of it from the promotional 25, the rest from the top-up.
        assertTrue("balance taken", AppRun.runUntil { PayDesk.balance(standIn, "9876500011", "TOPUP") < 20.0 })
        assertEquals(24.0, PayDesk.balance(standIn, "9876500011", "PROMOTIONAL"), 0.001)
        assertEquals(11.0, PayDesk.balance(standIn, "9876500011", "TOPUP"), 0.001)
        HomeRun.sheet<OpinionSuccessSheet>(order)
    }

    /** The order sheet's quantity: 0 becomes the minimum with its message, a number too long for an Int the cap; a cleared field disables Submit, whose touch sends nothing. */
    @Test
    fun theOrderSheetKeepsItsQuantityWithinItsBounds() {
        HomeRun.registeredUser(standIn, "9876500014", "FRIEND25")
        PayDesk.setBalance(standIn, "9876500014", "TOPUP", 20.0)
        HomeRun.animationsOff()
        val sheet = HomeRun.sheet<MelraFenFragment>(orderScreen("Travel vlog"))
        val quantity = sheet.requireView().findViewById<EditText>(R.id.et_quantity)!!
        val message = sheet.requireView().findViewById<TextView>(R.id.tv_max_qty)!!
        sheet.requireView().findViewById<CheckBox>(R.id.checkbox_cnfrm)!!.performClick()
        quantity.setText("0")
        assertEquals("1", quantity.text.toString())
        assertTrue(message.visibility == View.VISIBLE && message.text == sheet.getString(R.string._min_transaction, "1"))
        quantity.setText("99999999999")
        assertEquals("300", quantity.text.toString())

        quantity.setText("")
        val submit = sheet.requireView().findViewById<View>(R.id.btn_submit)!!
        assertFalse(submit.isEnabled)
        ComposeRun.touch(submit, 1f, 1f)
        AppRun.runUntil(1) { false }
        assertFalse("POST polls/orders" in standIn.calls())
    }

    /** Promotional money alone pays only its share, so the stand-in refuses the order (BetterApp-604) and the low-balance sheet opens. */
    @Test
    fun anOrderBeyondTheBalanceOpensTheLowBalanceSheet() {
        HomeRun.registeredUser(standIn, "9876500013", "FRIEND25")
        HomeRun.animationsOff()
        val order = orderScreen("Travel vlog")
        submit(order)
        HomeRun.sheet<LowBalanceBottomSheet>(order)
        assertEquals(25.0, PayDesk.balance(standIn, "9876500013", "PROMOTIONAL"), 0.001)
    }

    /** The order sheet caps the usable promotional balance at the config's share of the stake; its info icon opens the promotional-balance alert. */
    @Test
    fun theOrderSheetShowsTheUsablePromotionalBalanceAndItsAlert() {
        PayRun.signedUp(standIn, "9876500012")
        PayDesk.setBalance(standIn, "9876500012", "PROMOTIONAL", 25.0)
        HomeRun.animationsOff()
        val order = orderScreen("Travel vlog")
        val strip = HomeRun.sheet<MelraFenFragment>(order).requireView().findViewById<View>(R.id.promo_strip)!!
        val cap = "Maximum usable promotional balance is"
        val shown = AppRun.runUntil { Frames.layOut(strip); ComposeRun.texts(strip).any { cap in it } }
        assertTrue(ComposeRun.texts(strip).toString(), shown)
        // One unit at the base price 10: 10% of 10 is below the promotional balance of 25.
        assertEquals("$cap 1", ComposeRun.texts(strip).first { cap in it })

        PayRun.nodes(strip).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        val alert = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(AppRun.runUntil { alert()?.let { ComposeRun.texts(it.window!!.decorView).contains("Promotional balance") } == true })
        assertTrue(ComposeRun.texts(alert()!!.window!!.decorView).any { "10% of your order value" in it })
        PayRun.tap(alert()!!.window!!.decorView) { it == "Okay, got it" }
        assertTrue("the alert closes", AppRun.runUntil { alert() == null })
    }
}
