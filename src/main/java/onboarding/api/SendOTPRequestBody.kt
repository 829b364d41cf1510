package onboarding.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds one nullable field, sent under the key "phone".
 */
data class SendOTPRequestBody(
    @b_2("phone")
    val phone: String?
)
