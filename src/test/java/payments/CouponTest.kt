/*
 * Opens TopupActivity for a signed-up user and applies the coupon from its Compose list. The first
 * test uses the backend's recorded calls to check that the list was fetched and the apply was
 * validated. It checks that the view model holds CASH10, and that choosing an amount and
 * proceeding passes the coupon's id to PaymentMethodActivity. The second test stops the backend
 * once the list is on screen, so the apply request fails and a no-connection dialog appears.
 */
package payments

import android.content.Intent
import backend.BackendStandIn
import com.drabetia.payments.ui.PaymentMethodActivity
import com.drabetia.payments.ui.TopupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** A coupon from the top-up's list is checked at the stand-in, shows its cashback card and goes with the top-up. */
@RunWith(RobolectricTestRunner::class)
class CouponTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500031"

    @After
    fun stop() = standIn.stop()

    @Test
    fun anAppliedCouponGoesToThePaymentMethods() {
        PayRun.signedUp(standIn, phone)
        val topup = AppRun.launch(Intent(AppRun.app, TopupActivity::class.java)) as TopupActivity
        assertTrue(AppRun.runUntil(20) { PayRun.texts(topup).contains("10% cashback on your top-up") })
        // standIn.calls() records each request as its method and path; this is how the test knows
        // the list came from the backend.
        assertTrue(standIn.calls().contains("GET coupons"))
        PayRun.tap(topup.window.decorView) { it == "Apply" }

        assertTrue(AppRun.runUntil(15) { topup.supportFragmentManager.findFragmentByTag("TopupCouponSuccessFragment") != null })
        assertTrue(standIn.calls().contains("POST coupons/validate"))
        assertEquals("CASH10", topup.viewModel.appliedCoupon?.code)

        topup.binding.button200.performClick()
        topup.binding.proceedButton.performClick()
        val methods = AppRun.nextActivity()
        assertEquals(PaymentMethodActivity::class.java.name, methods?.component?.className)
        // The payment methods get the coupon's id, cpn_10, not its code CASH10.
        assertEquals("cpn_10", methods!!.getStringExtra("APPLIED_COUPON_ID"))
    }

    @Test
    fun aCouponAppliedWithoutAConnectionShowsTheError() {
        PayRun.signedUp(standIn, phone)
        val topup = AppRun.launch(Intent(AppRun.app, TopupActivity::class.java)) as TopupActivity
        assertTrue(AppRun.runUntil(20) { PayRun.texts(topup).contains("10% cashback on your top-up") })
        standIn.stop()
        PayRun.tap(topup.window.decorView) { it == "Apply" }
        assertTrue(AppRun.runUntil(15) { "No Internet Connection" in AppRun.dialogTexts() })
    }
}
