/*
 * Request body whose single UPI id Gson writes under the key upi_id.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class UpiVerificationRequest(
    @SerializedName("upi_id")
    val upiId: String
)
