/*
 * Gson maps Details and Status onto non-null Kotlin strings, and REGISTRATION_REQUIRED, user_id
 * and token onto nullable properties. Several property names keep the JSON casing.
 */
package onboarding.api

import com.google.gson.annotations.SerializedName

data class VerifyOtpResponseBody(
    @SerializedName("Details")
    var Details: String,

    @SerializedName("Status")
    var Status: String,

    @SerializedName("REGISTRATION_REQUIRED")
    var REGISTRATION_REQUIRED: Boolean?,

    @SerializedName("user_id")
    var userId: String?,

    @SerializedName("token")
    var accessToken: String?,
)
