package onboarding.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Details and Status are declared non-null; the other three fields may be null.
 */
data class VerifyOtpResponseBody(
    @b_2("Details")
    var Details: String,

    @b_2("Status")
    var Status: String,

    @b_2("REGISTRATION_REQUIRED")
    var REGISTRATION_REQUIRED: Boolean?,

    @b_2("user_id")
    var userId: String?,

    @b_2("token")
    var accessToken: String?,
)
