// Stand-in for the payment gateway SDK's error answer (see CFPaymentGatewayService.kt).
package com.cashfree.pg.core.api.utils

class CFErrorResponse(val status: String, val message: String)
