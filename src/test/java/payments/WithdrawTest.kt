package payments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.payments2.PaymentIntentFactory
import backend.BackendStandIn
import backend.PayDesk
import com.drabetia.common.ui.SuccessActivity
import com.drabetia.payments.ui.KYCDetailsActivity
import com.drabetia.prod.R
import com.drabetia.profile.withdraw.WithdrawActivity
import com.drabetia.payments.ui.WalletActivity
import com.drabetia.payments.ui.WithdrawEarningsActivity
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.AppRun

/** Withdrawing the winnings from the wallet's winnings card (amount limits, UPI id, KYC first, breakup, success). */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500030"

    @After
    fun stop() = standIn.stop()

    /** A registered user with 100 of winnings opens the withdrawal from the wallet's winnings card. */
    private fun openWithdraw(kycDone: Boolean = false): WithdrawEarningsActivity {
        PayRun.signedUp(standIn, phone)
        PayDesk.setBalance(standIn, phone, "WINNINGS", 100.0)
        // KYC is verified before the wallet opens, so the withdrawal screen loads with it already
        // done.
        if (kycDone) PayDesk.verifyKyc(standIn, phone)
        val wallet = AppRun.launch(PaymentIntentFactory().buildIntentWithArgs(AppRun.app, Bundle())) as WalletActivity
        ViewModelProvider(wallet)[WalletViewModel::class.java]
        assertTrue(AppRun.runUntil(20) { PayRun.texts(wallet).any { it.startsWith("Winnings") } })
        PayRun.tap(wallet.window.decorView) { it.startsWith("Winnings") }
        val intent = AppRun.nextActivity()
        assertEquals(WithdrawEarningsActivity::class.java.name, intent?.component?.className)
        val withdraw = AppRun.launch(intent!!) as WithdrawEarningsActivity
        // The predicate never holds, so this only gives the new screen the whole bound to load
        // before fields are typed.
        AppRun.runUntil(2) { false }
        return withdraw
    }

    /**
     * Sets the amount first, then the UPI id; the tests read the button state only after both are
     * set.
     */
    private fun WithdrawEarningsActivity.type(amount: String, upiId: String) {
        binding.layoutAddAmountWithdraw.etAddAmount.setText(amount)
        binding.layoutUpi.etUpiId.setText(upiId)
    }

    @Test
    fun winningsGoToTheUpiIdAfterTheBreakupIsConfirmed() {
        val withdraw = openWithdraw(kycDone = true)
        assertTrue(AppRun.runUntil { withdraw.viewModel.kycCompleted })
        withdraw.type("50", "player@okaxis")
        assertTrue(withdraw.binding.btnWithdraw.isEnabled)
        withdraw.binding.btnWithdraw.performClick()

        // The UPI id is saved, then the breakup sheet asks for confirmation.
        var sheet: DialogFragment? = null
        // The sheet is looked up by tag on every poll and kept in the var for the tap below; the
        // poll passes only once its dialog is showing.
        assertTrue(AppRun.runUntil(15) {
            sheet = withdraw.supportFragmentManager.findFragmentByTag("WithdrawEarningsFragment") as DialogFragment?
            sheet?.dialog?.isShowing == true
        })
        assertEquals("player@okaxis", PayDesk.upiId(standIn, phone))
        assertTrue(standIn.calls().contains("POST withdrawal-breakup"))
        AppRun.runUntil(1) { false }
        // The tap goes to the sheet's own dialog window, where its Withdraw button sits, not to
        // the activity's window.
        PayRun.tap(sheet!!.dialog!!.window!!.decorView) { it == "Withdraw" }

        assertTrue(AppRun.runUntil(15) { withdraw.supportFragmentManager.findFragmentByTag("WithdrawSuccessSheet") != null })
        assertEquals(50.0, PayDesk.balance(standIn, phone, "WINNINGS"), 0.001)
    }

    @Test
    fun upiNeedsMoreThanTenAndABankTransferMoreThanFive() {
        val withdraw = openWithdraw()
        // With UPI, 10 is below the minimum, and the error names 11, the first amount allowed.
        withdraw.type("10", "player@okaxis")
        assertFalse(withdraw.binding.btnWithdraw.isEnabled)
        assertEquals("Min 11", withdraw.binding.layoutAddAmountWithdraw.tilAddAmount.error.toString())
        // The click still reaches the handler, which refuses the amount with a toast.
        withdraw.binding.btnWithdraw.performClick()
        assertEquals("Invalid Amount", ShadowToast.getTextOfLatestToast())

        // Switching to bank rechecks the same 10 against the bank minimum; it passes, so the error
        // clears and the button enables.
        withdraw.binding.rgbtnBank.isChecked = true
        assertNull(withdraw.binding.layoutAddAmountWithdraw.tilAddAmount.error)
        assertTrue(withdraw.binding.btnWithdraw.isEnabled)
        withdraw.binding.layoutAddAmountWithdraw.etAddAmount.setText("5")
        // 5 is below the bank minimum, and the message names 6.
        assertEquals("Min 6", withdraw.binding.layoutAddAmountWithdraw.tilAddAmount.error.toString())
        assertFalse(withdraw.binding.btnWithdraw.isEnabled)
    }

    @Test
    fun aMalformedUpiIdKeepsWithdrawOff() {
        val withdraw = openWithdraw()
        // Without an @, the id fails the check even with a valid amount.
        withdraw.type("50", "player.okaxis")
        assertFalse(withdraw.binding.btnWithdraw.isEnabled)
        withdraw.binding.layoutUpi.etUpiId.setText("player@okaxis")
        assertTrue(withdraw.binding.btnWithdraw.isEnabled)
    }

    @Test
    fun withoutKycTheKycScreenOpensFirst() {
        val withdraw = openWithdraw()
        withdraw.type("50", "player@okaxis")
        withdraw.binding.btnWithdraw.performClick()
        val kyc = AppRun.nextActivity(15)
        assertNotNull(kyc)
        assertEquals(KYCDetailsActivity::class.java.name, kyc!!.component!!.className)
        // The KYC screen opens instead, no POST withdraw is sent, and the winnings stay at 100.
        assertFalse(standIn.calls().contains("POST withdraw"))
        assertEquals(100.0, PayDesk.balance(standIn, phone, "WINNINGS"), 0.001)
    }

    /** The coin withdrawal (nothing in the app opens it; opened directly) offers the amounts the coins cover and, once confirmed, withdraws a tenth of the coins in rupees. */
    @Test
    fun coinWithdrawalTakesTheChosenCoinsFromTheWinnings() {
        PayRun.signedUp(standIn, phone)
        PayDesk.setBalance(standIn, phone, "WINNINGS", 20.0)
        // Launched directly with only 20 of winnings seeded.
        val screen = AppRun.launch(WithdrawActivity::class.java)
        // Collects the radio buttons of every RadioGroup under ll_withdrawal; it is re-read on
        // each call, so it sees options added after loading.
        val options = { screen.findViewById<ViewGroup>(R.id.ll_withdrawal)!!.children.filterIsInstance<RadioGroup>().flatMap { it.children }.map { it as RadioButton }.toList() }
        assertTrue(AppRun.runUntil { options().isNotEmpty() })
        // With 20 of winnings only 100 is enabled: 100 coins are 10 rupees, while 500 would need
        // 50 and 1000 would need 100.
        assertEquals(listOf("100" to true, "500" to false, "1000" to false), options().map { it.text.toString() to it.isEnabled })

        options()[0].isChecked = true
        screen.findViewById<Button>(R.id.btn_one)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog()!!
        // Choosing 100 coins asks to confirm ₹10.
        assertEquals("Are you sure you want to withdraw ₹10?", confirm.findViewById<TextView>(R.id.description)!!.text.toString())
        confirm.findViewById<View>(R.id.primary_button)!!.performClick()

        val success = AppRun.nextActivity(15)
        assertEquals(SuccessActivity::class.java.name, success?.component?.className)
        // The success intent carries the coin count, 100, not the rupees; -1 would mean the extra
        // is absent.
        assertEquals(100, success!!.getIntExtra("withdraw_balance", -1))
        // 20 less the 10 rupees withdrawn leaves 10.
        assertEquals(10.0, PayDesk.balance(standIn, phone, "WINNINGS"), 0.001)
    }
}
