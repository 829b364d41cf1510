package com.drabetia.home.sell_trade.viewmodel

import keyvalue.KeyValueReader

/**
 * The platform fee percentage the app config holds, or "" when it holds none.
 */
class SellTradePreferences(private val appConfig: KeyValueReader) {
    fun getPlatformFee(): String = appConfig.get<Any>("POLL_PLATFORM_FEES")?.toString() ?: ""
}
