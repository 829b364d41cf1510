// Stand-in for the payment gateway SDK's launcher holder (see PaymentLauncher.kt).
package app.launcher

import app.checkout.PaymentLauncher

object PaymentLaunchers {
    @JvmStatic var instance: PaymentLauncher? = null

    /** The gateway's answer: unpaid unless a test's own call sets it. */
    @JvmStatic var answer: String = "CANCELLED"

    enum class Mode { UPI, NORMAL }
}
