// Stand-in for the payment gateway SDK's checkout launcher (the SDK isn't served by any registry;
// app/checkout holds its decompiled copy, which stays out). startPayment opens GatewayStandInActivity
// for result 9919, which answers at once with PaymentLaunchers.answer: "CANCELLED" (unpaid) unless a
// test's own call sets it.
package app.checkout

import android.app.Activity
import android.content.Intent
import app.launcher.PaymentLaunchers

class PaymentLauncher {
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
        setResult(RESULT_OK, Intent().putExtra("txStatus", PaymentLaunchers.answer)
            .putExtra("orderId", intent.getStringExtra("orderId")))
        finish()
    }
}
