/*
 * Sell order body for an event: choice, sell price and value. Fields are private, so Gson reads
 * them by reflection and other code cannot.
 */
package opinion.models

import com.google.gson.annotations.SerializedName

data class SellOrderRequest(
    @SerializedName("choice")
    private val choice: String?,
    @SerializedName("event_id")
    private val eventId: Int?,
    @SerializedName("sell_price")
    private val sellPrice: String?,
    @SerializedName("value")
    private val value: String?
)
