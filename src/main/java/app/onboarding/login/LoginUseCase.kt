/*
 * Contract for the two OTP network steps, sending a code and verifying it, each returned as a flow
 * of the matching response body.
 */
package app.onboarding.login

import kotlinx.coroutines.flow.Flow
import onboarding.api.SendOTPRequestBody
import onboarding.api.SendOTPResponseBody
import onboarding.api.VerifyOtpResponseBody
import onboarding.api.VerifyOTPRequestBody

interface LoginUseCase {
    fun sendOtp(sendOTPRequestBody: SendOTPRequestBody): Flow<SendOTPResponseBody>
    fun verifyOtp(verifyOTPRequestBody: VerifyOTPRequestBody): Flow<VerifyOtpResponseBody>
}
