// Stand-in for the payment gateway SDK's checkout launcher (the SDK isn't served by any registry;
// app/checkout holds its decompiled copy, which stays out). startPayment opens GatewayStandInActivity
// for result 9919, which answers at once with PaymentLaunchers.answer: "CANCELLED" (unpaid) unless a
// test's own call sets it.
package app.checkout

import android.app.Activity
import android.content.Intent
import app.launcher.PaymentLaunchers
import app.params.MapParamStore
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.utils.CFErrorResponse

class PaymentLauncher {
    /** The checkout's extra parameters (orientation, colours) the scene writes. */
    class Config(val params: Any = MapParamStore())

    val config = Config()

    fun startPayment(activity: Activity, params: MutableMap<String, String>, token: String, environment: String, mode: PaymentLaunchers.Mode) {
        val intent = Intent(activity, GatewayStandInActivity::class.java)
        params.forEach { (key, value) -> intent.putExtra(key, value) }
        intent.putExtra("token", token)
        activity.startActivityForResult(intent, 9919)
    }
}

class GatewayStandInActivity : Activity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val orderId = intent.getStringExtra("orderId")
        setResult(RESULT_OK, Intent().putExtra("txStatus", PaymentLaunchers.answer).putExtra("orderId", orderId))
        // Opened by CFPaymentGatewayService.doPayment: the answer goes to its checkout callback
        val callback = CFPaymentGatewayService.getInstance().callback
        if (intent.getBooleanExtra("checkout", false) && callback != null) {
            if (PaymentLaunchers.answer == "SUCCESS") callback.onPaymentVerify(orderId)
            else callback.onPaymentFailure(CFErrorResponse(PaymentLaunchers.answer, "Payment not completed"), orderId)
        }
        finish()
    }
}
