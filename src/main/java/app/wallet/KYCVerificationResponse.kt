/*
 * Gson model of the KYC verification reply, which reads only its id.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class KycVerificationResponse(
    @SerializedName("id") var id: String? = null,
)
