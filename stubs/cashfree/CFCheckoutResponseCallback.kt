// Stand-in for the payment gateway SDK's checkout callback (see CFPaymentGatewayService.kt).
package com.cashfree.pg.core.api.callback

import com.cashfree.pg.core.api.utils.CFErrorResponse

interface CFCheckoutResponseCallback {
    fun onPaymentVerify(orderId: String?)
    fun onPaymentFailure(cfErrorResponse: CFErrorResponse?, orderId: String?)
}
