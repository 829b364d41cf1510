/*
 * Gson model of a top-up order reply. orderToken has no SerializedName, so Gson matches it to the
 * JSON key orderToken by its field name, while the other fields use their declared keys.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class TopupResponseBody(
    @SerializedName("orderAmount") val orderAmount: Int = 0,
    @SerializedName("orderId") val orderId: String = "",
    @SerializedName("cftoken") val cfToken: String = "",

    val orderToken: String? = "",

    @SerializedName("payment_session_id") val paymentSessionId: String? = "",
)
