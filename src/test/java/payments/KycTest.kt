/*
 * Tests KYCDetailsActivity, reached the way the wallet's "Verify your accounts" row opens it.
 * openKyc signs up a number, taps that row, launches the started intent and waits until the screen
 * has requested GET kyc. pickDob and confirm then drive the date picker and the yes prompt. The
 * tests check that the PAN field's keyboard changes as the text grows, the picker's birth-date
 * limits, and what the backend stores for a valid and a malformed PAN. They also check that a KYC
 * already verified at the backend loads with its fields locked.
 */
package payments

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.payments2.PaymentIntentFactory
import android.text.InputType
import backend.BackendStandIn
import backend.PayBook
import backend.PayDesk
import com.drabetia.common.ui.SuccessActivity
import com.drabetia.payments.ui.KYCDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import java.util.Calendar

/** The KYC details screen (as the withdrawal opens it): PAN keyboard, date of birth limits, confirm -> POST kyc. */
@RunWith(RobolectricTestRunner::class)
class KycTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500070"

    @After
    fun stop() = standIn.stop()

    private fun openKyc(): KYCDetailsActivity {
        PayRun.signedUp(standIn, phone)
        // The wallet's "Verify your accounts" row opens it.
        val wallet = AppRun.launch(PaymentIntentFactory().buildIntentWithArgs(AppRun.app, Bundle()))
        assertTrue(AppRun.runUntil(20) { PayRun.texts(wallet).contains("Verify your accounts") })
        PayRun.tap(wallet.window.decorView) { it == "Verify your accounts" }
        val intent = AppRun.nextActivity()
        assertEquals(KYCDetailsActivity::class.java.name, intent?.component?.className)
        val kyc = AppRun.launch(intent!!) as KYCDetailsActivity
        assertTrue(AppRun.runUntil { standIn.calls().contains("GET kyc") })
        // After GET kyc is seen, one more second of looper time lets the screen handle the reply
        // before the test types.
        AppRun.runUntil(1) { false }
        return kyc
    }

    /** Picks [year]-[month]-[day] in the date of birth picker; returns the picker. */
    private fun pickDob(kyc: KYCDetailsActivity, year: Int, month: Int, day: Int): DatePickerDialog {
        kyc.binding.editDob.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate takes a zero-based month, so Calendar.MARCH (2) with day 15 shows as
        // 1990-03-15 in the field.
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.runUntil(1) { false }
        return picker
    }

    /** Taps verify, then yes on the confirm prompt. */
    private fun confirm(kyc: KYCDetailsActivity) {
        assertTrue(kyc.binding.verifyButton.isEnabled)
        kyc.binding.verifyButton.performClick()
        // The date picker can still be the latest dialog, so the wait passes over it and takes the
        // next showing dialog as the confirm prompt.
        assertTrue(AppRun.runUntil { ShadowDialog.getLatestDialog() !is DatePickerDialog && ShadowDialog.getLatestDialog()?.isShowing == true })
        PayRun.tap(ShadowDialog.getLatestDialog().window!!.decorView) { it == "Yes" }
    }

    @Test
    fun aPanAndAnAdultsBirthDateAreVerified() {
        val kyc = openKyc()
        kyc.binding.editPan.setText("ABCDE")
        // After five letters the field has switched to a number keyboard, since the next
        // characters of a PAN are digits.
        assertEquals(InputType.TYPE_CLASS_NUMBER, kyc.binding.editPan.inputType)
        assertFalse(kyc.binding.verifyButton.isEnabled)
        kyc.binding.editPan.setText("ABCDE1234F")
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS, kyc.binding.editPan.inputType)

        val picker = pickDob(kyc, 1990, Calendar.MARCH, 15)
        assertEquals("1990-03-15", kyc.binding.editDob.text.toString())
        // Only years are compared: the newest birth year allowed is 18 before the current year and
        // the oldest is 100 before it.
        val latest = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }.get(Calendar.YEAR)
        val earliest = Calendar.getInstance().apply { add(Calendar.YEAR, -100) }.get(Calendar.YEAR)
        assertEquals(latest, Calendar.getInstance().apply { timeInMillis = picker.datePicker.maxDate }.get(Calendar.YEAR))
        assertEquals(earliest, Calendar.getInstance().apply { timeInMillis = picker.datePicker.minDate }.get(Calendar.YEAR))

        confirm(kyc)
        val success = AppRun.nextActivity(15)
        assertEquals(SuccessActivity::class.java.name, success?.component?.className)
        val saved = PayBook.kyc(standIn, phone)
        assertEquals("VERIFIED", saved["status"])
        assertEquals("ABCDE1234F", saved["pan"])
        assertEquals("1990-03-15", saved["kyc_dob"])
    }

    @Test
    fun aMalformedPanIsRefused() {
        val kyc = openKyc()
        // Four letters and five digits put the characters in the wrong places, so the confirm ends
        // in an Invalid PAN dialog and the backend stores no status.
        kyc.binding.editPan.setText("ABCD12345F")
        pickDob(kyc, 1990, Calendar.MARCH, 15)
        confirm(kyc)
        assertTrue(AppRun.runUntil(15) { AppRun.dialogTexts().contains("Invalid PAN") })
        assertEquals(null, PayBook.kyc(standIn, phone)["status"])
    }

    @Test
    fun aVerifiedKycIsShownLocked() {
        PayRun.signedUp(standIn, phone)
        // The KYC is verified at the backend before the screen opens, and the screen is launched
        // directly rather than through the wallet.
        PayDesk.verifyKyc(standIn, phone)
        val kyc = AppRun.launch(Intent(AppRun.app, KYCDetailsActivity::class.java)) as KYCDetailsActivity
        assertTrue(AppRun.runUntil(15) { !kyc.binding.editPan.isEnabled })
        assertFalse(kyc.binding.editDob.isEnabled)
        assertFalse(kyc.binding.verifyButton.isShown)
    }
}
