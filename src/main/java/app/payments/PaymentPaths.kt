/*
 * Shared UrlPath constants for the top-up and referral routes. @JvmField exposes them to Java as
 * static fields.
 */
package app.payments

import app.url.UrlPath

object PaymentPaths {
    @JvmField
    val TOPUP_PATH : UrlPath = UrlPath("/topup")
    @JvmField
    val REFER_PATH : UrlPath = UrlPath("/refer")
}
