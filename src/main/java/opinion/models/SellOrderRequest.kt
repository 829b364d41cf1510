package opinion.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Private vals: fixed at construction and not readable as properties from outside.
 */
data class SellOrderRequest(
    @b_2("choice")
    private val choice: String?,
    @b_2("event_id")
    private val eventId: Int?,
    @b_2("sell_price")
    private val sellPrice: String?,
    @b_2("value")
    private val value: String?
)
