/*
 * Gson request body carrying the pan and kyc_dob values; Gson omits either one when it is null.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class KycVerificationRequestBody(
    @SerializedName("pan") val pan: String?,
    @SerializedName("kyc_dob") val kycDob: String?
)
