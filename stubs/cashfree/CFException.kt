// Stand-in for the payment gateway SDK's exception (see CFPaymentGatewayService.kt).
package com.cashfree.pg.core.api.exception

class CFException(message: String) : Exception(message)
