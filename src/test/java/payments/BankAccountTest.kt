/*
 * Opens the add-bank-account form from the wallet's manage payments row, fills its fields, and
 * checks the result on both the screen and the backend. openForm signs up a number, opens the
 * wallet through PaymentIntentFactory, taps the Compose row and launches the
 * ManagePaymentsActivity intent it started. The first test enters valid values and waits for the
 * IFSC lookup to fill bank, branch and state. It then confirms in a dialog and reads the saved
 * account back through PayBook. The second test enters bad values, checks each field's error, and
 * checks that an unknown IFSC leaves the bank empty and nothing saved.
 */
package payments

import android.os.Bundle
import app.payments2.PaymentIntentFactory
import backend.BackendStandIn
import backend.PayBook
import com.drabetia.common.ui.SuccessActivity
import com.drabetia.payments.ui.ManagePaymentsActivity
import com.drabetia.payments.ui.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppRun

/** Adding the bank account from the wallet's manage payments row (field errors, IFSC lookup, confirm). */
@RunWith(RobolectricTestRunner::class)
class BankAccountTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500080"

    @After
    fun stop() = standIn.stop()

    /** A registered user with no bank account taps manage payments in the wallet: the add form opens. */
    private fun openForm(): ManagePaymentsActivity {
        PayRun.signedUp(standIn, phone)
        val wallet = AppRun.launch(PaymentIntentFactory().buildIntentWithArgs(AppRun.app, Bundle())) as WalletActivity
        assertTrue(AppRun.runUntil(20) { PayRun.texts(wallet).contains("Manage payments") })
        PayRun.click(wallet, "Manage payments")
        val intent = AppRun.nextActivity()
        assertEquals(ManagePaymentsActivity::class.java.name, intent?.component?.className)
        // getBooleanExtra falls back to false, so this passes whether MANAGE_PAYMENTS is absent or
        // set to false.
        assertFalse(intent!!.getBooleanExtra("MANAGE_PAYMENTS", false))
        return AppRun.launch(intent) as ManagePaymentsActivity
    }

    @Test
    fun anAccountWithALookedUpBranchIsAddedAfterConfirming() {
        val screen = openForm()
        val form = screen.managePaymentsBinding.includePayment
        // Add stays off until all seven fields are valid (bank, branch and state come with the lookup).
        assertFalse(form.btnAddAccount.isEnabled)
        form.etAccNum.setText("123456789012")
        // Both account fields get the same number; the second test shows that a difference between
        // them puts an error on the confirm field.
        form.etAccNumMask.setText("123456789012")
        form.etUserName.setText("Asha Rao")
        form.etIfscCode.setText("SBIN0001234")
        // The bank name appears only after the IFSC lookup answers, so the test polls for up to 15
        // seconds.
        assertTrue(AppRun.runUntil(15) { form.etBankName.text.toString() == "State Bank of India" })
        assertEquals("Fort 1234", form.etBranName.text.toString())
        assertEquals("Mumbai, Maharashtra", form.etState.text.toString())
        assertTrue(AppRun.runUntil { form.btnAddAccount.isEnabled })

        form.btnAddAccount.performClick()
        assertTrue(AppRun.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        PayRun.tap(ShadowDialog.getLatestDialog().window!!.decorView) { it == "Yes" }
        val success = AppRun.nextActivity(15)
        assertEquals(SuccessActivity::class.java.name, success?.component?.className)
        val bank = PayBook.bank(standIn, phone)
        assertEquals("123456789012", bank["bank_account"])
        assertEquals("SBIN0001234", bank["ifsc"])
        assertEquals("Asha Rao", bank["name"])
        assertEquals("State Bank of India", bank["bank_name"])
    }

    @Test
    fun badFieldsShowTheirErrorsAndKeepAddOff() {
        val screen = openForm()
        val form = screen.managePaymentsBinding.includePayment
        form.etAccNumMask.setText("123456789012")
        form.etAccNum.setText("12345678901x")
        form.etUserName.setText("Asha 9")
        // Only the lower-case letters make this IFSC incorrect; the same code in capitals passes
        // in the first test.
        form.etIfscCode.setText("sbin0001234")
        // A condition that never holds makes runUntil run the full two seconds, which gives the
        // validation time to set the errors.
        AppRun.runUntil(2) { false }
        assertEquals("Incorrect account number", form.accountNumberLayout.error.toString())
        assertEquals("Account numbers don’t match", form.tietCnfmBankAccountNumber.error.toString())
        assertEquals("Incorrect account holder name", form.userNameLayout.error.toString())
        assertEquals("Incorrect IFSC code", form.ifscLayout.error.toString())
        assertFalse(form.btnAddAccount.isEnabled)

        // An IFSC of no known bank finds no branch.
        form.etIfscCode.setText("ZZZZ0001234")
        assertTrue(AppRun.runUntil(15) { AppRun.dialogTexts().contains("Invalid IFSC") })
        assertEquals("", form.etBankName.text.toString())
        assertFalse(form.btnAddAccount.isEnabled)
        // No account reached the backend: the bank record for the number stays empty.
        assertTrue(PayBook.bank(standIn, phone).isEmpty())
    }
}
