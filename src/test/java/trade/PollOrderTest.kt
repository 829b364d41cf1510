package trade

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import app.dialog.OpinionSuccessSheet
import backend.BackendStandIn
import backend.PayDesk
import com.drabetia.home.poll.PollingDetailsActivity
import com.drabetia.melrafen.ui.MelraFenActivity
import com.drabetia.melrafen.ui.MelraFenFragment
import com.drabetia.prod.R
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.PayRun
import testing.AppRun

/** H12: a poll order from the poll's page through the order sheet to the success sheet. */
@RunWith(RobolectricTestRunner::class)
class PollOrderTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    /** Opens poll 201 as the category screen does and taps the option [option]; returns the order screen. */
    private fun orderScreen(option: String): MelraFenActivity {
        val poll = AppRun.launch(Intent(AppRun.app, PollingDetailsActivity::class.java).putExtra("poll_id", 201))
        check(AppRun.runUntil { option in PayRun.texts(poll) }) { "poll not shown: ${PayRun.texts(poll)}" }
        PayRun.click(poll, option)
        val next = AppRun.nextActivity() ?: error("the option opened nothing")
        assertEquals(MelraFenActivity::class.java.name, next.component!!.className)
        return AppRun.launch(next) as MelraFenActivity
    }

    @Test
    fun anOrderOnAPollTakesStakeAndFeeAndShowsTheSuccessSheet() {
        HomeRun.registeredUser(standIn, "9876500011", "FRIEND25")
        HomeRun.animationsOff()
        val order = orderScreen("Chennai")
        val sheetView = HomeRun.sheet<MelraFenFragment>(order).requireView()
        sheetView.findViewById<CheckBox>(R.id.checkbox_cnfrm)!!.performClick()
        sheetView.findViewById<View>(R.id.btn_submit)!!.performClick()

        // One unit at the base price 10, plus the 20% platform fee: 25 - 12.
        assertTrue("balance taken", AppRun.runUntil { PayDesk.balance(standIn, "9876500011", "PROMOTIONAL") < 25.0 })
        assertEquals(13.0, PayDesk.balance(standIn, "9876500011", "PROMOTIONAL"), 0.001)
        HomeRun.sheet<OpinionSuccessSheet>(order)
    }
}
