/*
 * Gson request body carrying phone, session_id and otp; every field is nullable.
 */
package onboarding.api

import com.google.gson.annotations.SerializedName

data class VerifyOTPRequestBody(
    @SerializedName("phone")
    val phone: String?,

    @SerializedName("session_id")
    val sessionId: String?,

    @SerializedName("otp")
    val otp: String?,

    )
