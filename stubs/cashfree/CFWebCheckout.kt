// Stand-in for the payment gateway SDK's web checkout payment and theme builders (see CFPaymentGatewayService.kt).
package com.cashfree.pg.core.api.webcheckout

import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.base.CFPayment

class CFWebCheckoutTheme {
    class CFWebCheckoutThemeBuilder {
        fun build() = CFWebCheckoutTheme()
    }
}

class CFWebCheckoutPayment(session: CFSession) : CFPayment(session) {
    class CFWebCheckoutPaymentBuilder {
        private var session: CFSession? = null

        fun setSession(session: CFSession) = apply { this.session = session }
        fun setCFWebCheckoutUITheme(theme: CFWebCheckoutTheme) = this
        fun build() = CFWebCheckoutPayment(session!!)
    }
}
