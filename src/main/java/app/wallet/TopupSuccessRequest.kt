/*
 * Request body carrying the order_id of a top-up order.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class TopupSuccessRequest(
    @SerializedName("order_id") val orderId: String
)
