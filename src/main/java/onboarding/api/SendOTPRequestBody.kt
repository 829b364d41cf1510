/*
 * Gson body holding one nullable field, sent under the JSON key phone.
 */
package onboarding.api

import com.google.gson.annotations.SerializedName

data class SendOTPRequestBody(
    @SerializedName("phone")
    val phone: String?
)
