package api

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import onboarding.api.SendOTPRequestBody
import onboarding.api.SendOTPResponseBody
import onboarding.api.VerifyOTPRequestBody
import onboarding.api.VerifyOtpResponseBody

/**
 * Sending and verifying are separate suspend calls, each with its own request and response types.
 */
interface OtpApi {
    @o_2("otp/send")
    suspend fun sendOtp(@a_2 body: SendOTPRequestBody): SendOTPResponseBody

    @o_2("otp/verify")
    suspend fun verifyOtp(@a_2 body: VerifyOTPRequestBody): VerifyOtpResponseBody
}
