package app.payments

import app.url.UrlPath as e_2

object PaymentPaths {
    /**
     * JvmField exposes these as plain static fields to Java callers.
     */
    @JvmField
    val TOPUP_PATH : e_2 = e_2("/topup")
    @JvmField
    val REFER_PATH : e_2 = e_2("/refer")
}
