/*
 * Gson request body that describes a bank beneficiary using snake_case keys such as bank_account.
 * Only email may be null, and Gson leaves null fields out of its output by default.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class BeneficiaryRequestBody(
    @SerializedName("beneficiary_address") val beneficiaryAddress: String = "",
    @SerializedName("phone") val phone: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("ifsc") val ifsc: String = "",
    @SerializedName("email") val email: String? = "",
    @SerializedName("bank_account") val bankAccount: String = "",
    @SerializedName("bank_name") val bankName: String = ""
)
