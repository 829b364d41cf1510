package trade

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import app.composables.SellOrderBottomSheet
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import backend.PayDesk
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity
import com.drabetia.prod.R
import home.ComposeRun
import home.HomeRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import payments.PayRun
import testing.AppRun
import java.net.HttpURLConnection
import java.net.URL

/** A matched opinion is sold from its event's opinions through the sell sheet. */
@RunWith(RobolectricTestRunner::class)
class SellTradeTest {
    private val standIn = BackendStandIn.start()

    @After
    fun stop() = standIn.stop()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Turns Compose's animator duration scale off too (as UI tests on a device run): the sell price's
     * Apply pulses forever (rememberInfiniteTransition), and under Robolectric every frame of it
     * recomposes and lays out the sheet, so the looper never gets through time.
     */
    private fun composeAnimationsOff() {
        Settings.Global.putFloat(AppRun.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        HomeRun.animationsOff()
    }

    /** Taps the clickable Compose node under [root] described as [description]. */
    private fun tapDescribed(root: View, description: String) {
        PayRun.nodes(root).first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** A registered user whose Yes at 6 on event 101 met the No at 4 in the book: one matched opinion; its token. */
    private fun matchedYes(phone: String): String {
        composeAnimationsOff()
        val token = HomeRun.registeredUser(standIn, phone)
        PayDesk.setBalance(standIn, phone, "TOPUP", 25.0)
        post(token, "opinion", """{"choice":"yes","event_id":101,"value":"6.0","quantity":1}""").let { check(it == 200) }
        return token
    }

    private fun post(token: String, path: String, json: String): Int {
        val c = URL("http://127.0.0.1:${BackendStandIn.PORT}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", token)
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.responseCode
    }

    /** Opens event 101's opinions as My opinions does and taps Sell on the matched one; the sell sheet's root once its form shows. */
    private fun openSellSheet(): View {
        val screen = AppRun.launch(Intent(AppRun.app, OpinionEventDetailActivity::class.java).putExtra("OPINION_ID", 101)) as OpinionEventDetailActivity
        val root = screen.window.decorView
        check(AppRun.runUntil { views(root).any { it.id == R.id.btn_sell && it.isShown } }) { "no sell on the matched opinion: ${AppRun.texts(root)}" }
        views(root).first { it.id == R.id.btn_sell && it.isShown }.performClick()

        val sheet = HomeRun.sheet<SellOrderBottomSheet>(screen)
        assertTrue("GET sell_order/metadata" in standIn.calls())
        val sheetRoot = sheet.dialog!!.window!!.decorView
        check(AppRun.runUntil { "Sell" in ComposeRun.texts(sheetRoot) }) { "no sell form: ${ComposeRun.texts(sheetRoot)}" }
        return sheetRoot
    }

    @Test
    fun aMatchedOpinionSoldAtThePickedPriceShowsSold() {
        val token = matchedYes("9876500036")
        val sheetRoot = openSellSheet()
        // The user opens the sell price's picker and picks 4.
        tapDescribed(sheetRoot, "Sell Price")
        check(AppRun.runUntil { "4" in ComposeRun.texts(sheetRoot) }) { "no price picker: ${ComposeRun.texts(sheetRoot)}" }
        PayRun.tap(sheetRoot) { it == "4" }
        check(AppRun.runUntil { ComposeRun.texts(sheetRoot).any { it == "₹4.0" } }) { "price not picked: ${ComposeRun.texts(sheetRoot)}" }
        PayRun.tap(sheetRoot) { it == "Sell" }
        check(AppRun.runUntil { "POST sell_order" in standIn.calls() })
        check(AppRun.runUntil { ComposeRun.texts(sheetRoot).any { "Finding a match" in it } }) { "no finding match: ${ComposeRun.texts(sheetRoot)}" }
        // The book buys Yes at 4, so the status the sheet asks for after its wait reads sold.
        assertTrue("sold shown", AppRun.runUntil(20) { "Opinion sold" in ComposeRun.texts(sheetRoot) })
        assertTrue("GET sell_order/status" in standIn.calls())

        val details = URL("http://127.0.0.1:${BackendStandIn.PORT}/opinion?event_id=101").openConnection() as HttpURLConnection
        details.setRequestProperty("Authorization", token)
        val body = com.google.gson.JsonParser.parseString(details.inputStream.bufferedReader().readText()).asJsonObject
        assertEquals(0, body.getAsJsonArray("MATCHED").size())
        val sold = body.getAsJsonArray("SELL").single().asJsonObject
        assertEquals("4", sold.get("sell_price").asString)
        assertEquals("1", sold.get("sold_quantity").asString)
    }

    @Test
    fun aSellTheBackendRefusesShowsItsErrorAndStaysOnTheForm() {
        val token = matchedYes("9876500037")
        val sheetRoot = openSellSheet()
        // Meanwhile the opinion is put up for sale elsewhere: nothing matched is left to sell.
        check(post(token, "sell_order", """{"choice":"yes","event_id":101,"sell_price":"9.5","value":"6.0"}""") == 200)

        PayRun.tap(sheetRoot) { it == "Sell" }
        assertTrue("error shown", AppRun.runUntil {
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { "You have no matched opinions at this price" in ComposeRun.texts(it).joinToString() } == true
        })
        assertTrue("still on the form", "Sell" in ComposeRun.texts(sheetRoot) && ComposeRun.texts(sheetRoot).none { "Finding a match" in it })
        // Got it closes the error.
        val error = ShadowDialog.getLatestDialog()
        PayRun.tap(error.window!!.decorView) { it == "Got it" }
        assertTrue("error closed", AppRun.runUntil { !error.isShowing })
    }
}
