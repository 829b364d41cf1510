/*
 * Loads the native "payments" library on construction, then reads isProduction-dependent values
 * from native code.
 */
package com.drabetia.payments

class CashFreeAppId {
    init {
        System.loadLibrary("payments")
    }

    external fun getCashFreeId(isProduction: Boolean): String

    external fun getNotifyUrl(isProduction: Boolean): String
}
