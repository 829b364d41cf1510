/*
 * Request body naming the order_id of the top-up order to cancel.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class TopupCancelRequestBody(
    @SerializedName("order_id") val orderId: String = ""
)
