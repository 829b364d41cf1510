// Stand-in for the payment gateway SDK's payment base class (see CFPaymentGatewayService.kt).
package com.cashfree.pg.core.api.base

import com.cashfree.pg.core.api.CFSession

open class CFPayment(val session: CFSession)
