package payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.checkout.GatewayStandInActivity
import app.launcher.PaymentLaunchers
import app.payments2.PaymentIntentFactory
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import backend.BackendStandIn
import backend.PayDesk
import com.drabetia.betterhome.ui.BetterHomeActivity
import com.drabetia.payments.ui.PaymentMethodActivity
import com.drabetia.payments.ui.TopupActivity
import com.drabetia.payments.ui.WalletActivity
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import com.drabetia.payments.ui.viewstate.PaymentBalanceViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppRun
import testing.Frames

/** Add money (wallet -> top-up -> payment methods) and pay (order -> gateway -> success or cancel). */
@RunWith(RobolectricTestRunner::class)
class TopupTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500020"

    @After
    fun stop() {
        // answer lives on PaymentLaunchers rather than on the test, so it is put back to CANCELLED
        // before the next test runs.
        PaymentLaunchers.answer = "CANCELLED"
        standIn.stop()
    }

    /** Taps the clickable node whose text contains [part]. */
    private fun tap(activity: Activity, part: String) {
        // Matches Compose semantics nodes that have both a click action and a text containing
        // part; the first match wins, and when none matches, the error lists the screen's texts.
        val node = PayRun.nodes(activity).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { part in it.text } == true
        } ?: error("nothing to tap shows \"$part\": ${PayRun.texts(activity)}")
        // The click action is invoked directly, with no touch events involved.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun chipsAddUpAndProceedOpensThePaymentMethodsWithTheAmount() {
        PayRun.signedUp(standIn, phone)
        val wallet = AppRun.launch(PaymentIntentFactory().buildIntentWithArgs(AppRun.app, Bundle())) as WalletActivity
        val model = ViewModelProvider(wallet)[WalletViewModel::class.java]
        assertTrue(AppRun.runUntil(20) { model.walletsState.value is PaymentBalanceViewState.WalletsDetails })
        // Lets pending work settle after the wallets state arrives and before Deposit is tapped.
        AppRun.runUntil(1) { false }
        tap(wallet, "Deposit")
        val topupIntent = AppRun.nextActivity()
        assertEquals(TopupActivity::class.java.name, topupIntent?.component?.className)

        val topup = AppRun.launch(topupIntent!!) as TopupActivity
        topup.binding.proceedButton.performClick()
        // Proceed with no amount only shows a toast; no activity is expected.
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast())
        topup.binding.button100.performClick()
        topup.binding.button500.performClick()
        // Chips add to the field rather than replace it: 100 then 500 gives 600.
        assertEquals("600", topup.binding.amountLayout.amountInput.text.toString())
        topup.binding.proceedButton.performClick()
        val methods = AppRun.nextActivity()
        assertEquals(PaymentMethodActivity::class.java.name, methods?.component?.className)
        // The amount travels as an Int extra; 0 is only the fallback for a missing extra.
        assertEquals(600, methods!!.getIntExtra("TOPUP_AMOUNT", 0))
    }

    /** Opens the payment methods for [amount] as top-up does, picks UPI and answers the gateway with [answer]. */
    private fun payWithUpi(amount: Int, answer: String): PaymentMethodActivity {
        // The home that registration opens keeps the config the splash handed on (the gateway's kind among it).
        Frames.end(Robolectric.buildActivity(BetterHomeActivity::class.java, AppRun.register(standIn, phone)).setup())
        // Built by hand with the same TOPUP_AMOUNT extra the top-up screen sends.
        val pay = AppRun.launch(Intent(AppRun.app, PaymentMethodActivity::class.java).putExtra("TOPUP_AMOUNT", amount)) as PaymentMethodActivity
        AppRun.runUntil(1) { false }
        tap(pay, "UPI")
        val gateway = AppRun.nextActivity(15)
        assertEquals(GatewayStandInActivity::class.java.name, gateway?.component?.className)
        assertTrue(standIn.calls().contains("POST topup"))
        // Set before the gateway is launched, so the launch already sees the chosen answer.
        PaymentLaunchers.answer = answer
        AppRun.launch(gateway!!)
        return pay
    }

    @Test
    fun aPaidTopupIsConfirmedAndCreditsTheDepositBalance() {
        val pay = payWithUpi(200, "SUCCESS")
        // On success, the methods screen finishes with RESULT_OK after PUT topup/success.
        assertTrue(AppRun.runUntil(15) { pay.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        assertTrue(standIn.calls().contains("PUT topup/success"))
        // The TOPUP balance grows by exactly the 200 paid, within 0.001.
        assertEquals(200.0, PayDesk.balance(standIn, phone, "TOPUP"), 0.001)
        assertEquals(listOf("PAID"), PayDesk.orders(standIn, phone).values.toList())
    }

    @Test
    fun anUnpaidTopupIsCancelledAndLeavesTheBalance() {
        val pay = payWithUpi(200, "CANCELLED")
        assertTrue(AppRun.runUntil(15) { ShadowToast.getTextOfLatestToast() == "Top-up cancelled" })
        assertTrue(standIn.calls().contains("POST topup/cancel"))
        // On cancel, the screen stays open and shows a toast, POST topup/cancel is sent, and the
        // order is marked CANCELLED.
        assertFalse(pay.isFinishing)
        assertEquals(0.0, PayDesk.balance(standIn, phone, "TOPUP"), 0.001)
        assertEquals(listOf("CANCELLED"), PayDesk.orders(standIn, phone).values.toList())
    }
}
