package app.onboarding.login

import kotlinx.coroutines.flow.Flow
import onboarding.api.SendOTPRequestBody
import onboarding.api.VerifyOTPRequestBody

/**
 * Each call exposes its server response as a flow of a nullable value.
 */
interface LoginUseCase {
    fun sendOtp(sendOTPRequestBody: SendOTPRequestBody): Flow<OTPData?>
    fun verifyOtp(verifyOTPRequestBody: VerifyOTPRequestBody): Flow<String?>
}
