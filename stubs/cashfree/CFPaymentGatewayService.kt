// Stand-in for the payment gateway SDK's service (the SDK isn't served by any registry). doPayment
// opens GatewayStandInActivity, which answers the checkout callback with PaymentLaunchers.answer:
// "SUCCESS" verifies the order, anything else ("CANCELLED" unless a test's own call sets it) fails it.
package com.cashfree.pg.api

import android.app.Activity
import android.content.Intent
import app.checkout.GatewayStandInActivity
import com.cashfree.pg.core.api.base.CFPayment
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback

class CFPaymentGatewayService private constructor() {
    var callback: CFCheckoutResponseCallback? = null

    fun setCheckoutCallback(callback: CFCheckoutResponseCallback) {
        this.callback = callback
    }

    fun doPayment(activity: Activity, payment: CFPayment) {
        activity.startActivity(Intent(activity, GatewayStandInActivity::class.java)
            .putExtra("orderId", payment.session.orderId).putExtra("checkout", true))
    }

    companion object {
        private val instance = CFPaymentGatewayService()

        @JvmStatic
        fun getInstance(): CFPaymentGatewayService = instance
    }
}
