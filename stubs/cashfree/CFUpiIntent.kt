// Stand-in for the payment gateway SDK's UPI intent payment and theme builders (see CFPaymentGatewayService.kt).
package com.cashfree.pg.ui.api.upi.intent

import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.base.CFPayment

class CFIntentTheme {
    class CFIntentThemeBuilder {
        fun setPrimaryTextColor(color: String) = this
        fun build() = CFIntentTheme()
    }
}

class CFUPIIntentCheckout {
    class CFUPIIntentBuilder {
        fun build() = CFUPIIntentCheckout()
    }
}

class CFUPIIntentCheckoutPayment(session: CFSession) : CFPayment(session) {
    class CFUPIIntentPaymentBuilder {
        private var session: CFSession? = null

        fun setSession(session: CFSession) = apply { this.session = session }
        /**
         * This stub drops the checkout and theme; the SDK's payment keeps both.
         */
        fun setCfUPIIntentCheckout(checkout: CFUPIIntentCheckout) = this
        fun setCfIntentTheme(theme: CFIntentTheme) = this
        fun build() = CFUPIIntentCheckoutPayment(session!!)
    }
}
