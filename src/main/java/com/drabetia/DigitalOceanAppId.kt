package com.drabetia

/**
 * The storage keys of the update download, read from the native library (loaded on construction,
 * as CashFreeAppId does).
 */
class DigitalOceanAppId {
    init {
        System.loadLibrary("storage")
    }

    val digitalOceanAppId: String?
        external get

    val digitalOceanAppSecret: String?
        external get
}
