// Stand-ins for the payment gateway SDK's session, payment and theme builders (see CFPaymentGatewayService.kt).
package com.cashfree.pg.core.api

class CFSession(val environment: Environment, val paymentSessionId: String, val orderId: String) {
    enum class Environment { SANDBOX, PRODUCTION }

    class CFSessionBuilder {
        private var environment = Environment.SANDBOX
        private var paymentSessionId = ""
        private var orderId = ""

        fun setEnvironment(environment: Environment) = apply { this.environment = environment }
        fun setPaymentSessionID(paymentSessionId: String) = apply { this.paymentSessionId = paymentSessionId }
        fun setOrderId(orderId: String) = apply { this.orderId = orderId }
        /**
         * No field is checked here; the SDK's build throws CFException on missing ones.
         */
        fun build() = CFSession(environment, paymentSessionId, orderId)
    }
}
