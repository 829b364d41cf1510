/*
 * Declares a Retrofit service that posts one-time-password send and verify requests as JSON
 * bodies, suspending until the decoded response arrives.
 */
package api

import retrofit2.http.Body
import retrofit2.http.POST
import onboarding.api.SendOTPRequestBody
import onboarding.api.SendOTPResponseBody
import onboarding.api.VerifyOTPRequestBody
import onboarding.api.VerifyOtpResponseBody

interface OtpApi {
    @POST("otp/send")
    suspend fun sendOtp(@Body body: SendOTPRequestBody): SendOTPResponseBody

    @POST("otp/verify")
    suspend fun verifyOtp(@Body body: VerifyOTPRequestBody): VerifyOtpResponseBody
}
