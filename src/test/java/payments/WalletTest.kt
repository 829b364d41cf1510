package payments

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.payments2.PaymentIntentFactory
import backend.BackendStandIn
import backend.PayDesk
import com.drabetia.payments.ui.WalletActivity
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import com.drabetia.payments.ui.viewstate.PaymentBalanceViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import utils.getWalletBalance

/** The wallet shows the balances the server holds, with the limits table loaded. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500001"

    @After
    fun stop() = standIn.stop()

    @Test
    fun walletShowsTheServersBalances() {
        PayRun.signedUp(standIn, phone)
        PayDesk.setBalance(standIn, phone, "TOPUP", 250.0)
        PayDesk.setBalance(standIn, phone, "WINNINGS", 40.5)
        val wallet = AppRun.launch(PaymentIntentFactory().buildIntentWithArgs(AppRun.app, Bundle())) as WalletActivity
        // The predicate never holds, so this only lets startup work run for the whole bound before
        // the view model is read.
        AppRun.runUntil(1) { false }
        val model = ViewModelProvider(wallet)[WalletViewModel::class.java]
        // Both states must be ready in the same poll; the wallets alone are not enough.
        assertTrue(AppRun.runUntil(20) {
            model.walletsState.value is PaymentBalanceViewState.WalletsDetails &&
                model.statusState.value is PaymentBalanceViewState.Success
        })
        val wallets = (model.walletsState.value as PaymentBalanceViewState.WalletsDetails).wallets
        // Balances come back as strings with two decimals: 250.0 reads as 250.00, and 40.5 as
        // 40.50.
        assertEquals("250.00", getWalletBalance(wallets, "TOPUP"))
        assertEquals("40.50", getWalletBalance(wallets, "WINNINGS"))
        assertTrue(standIn.calls().contains("GET topup_withdrawal_relation"))
        // The on-screen text only has to contain 250, so any formatting around it still matches.
        assertTrue(PayRun.texts(wallet).toString(), AppRun.runUntil { PayRun.texts(wallet).any { "250" in it } })
    }
}
