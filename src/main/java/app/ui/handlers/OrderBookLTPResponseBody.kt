/*
 * Gson model of each streamed payload; Gson can still leave these non-null fields null when keys
 * are absent.
 */
package app.ui.handlers

import com.drabetia.events.details.OrderBook
import com.google.gson.annotations.SerializedName

data class OrderBookLTPResponseBody(
    @SerializedName("ltp") val ltp: Ltp,
    @SerializedName("order_book") val orderBook: OrderBook
)
