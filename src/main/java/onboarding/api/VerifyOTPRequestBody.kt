package onboarding.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Sends the phone with session_id and otp; all three may be null.
 */
data class VerifyOTPRequestBody(
    @b_2("phone")
    val phone: String?,

    @b_2("session_id")
    val sessionId: String?,

    @b_2("otp")
    val otp: String?,

    )
