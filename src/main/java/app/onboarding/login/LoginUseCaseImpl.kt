/*
 * Wraps each OTP API call in a single-emission flow that runs on the IO dispatcher, so callers
 * collect on their own context while the request runs off it.
 */
package app.onboarding.login

import api.OtpApi
import api.ProfileApi
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import onboarding.api.SendOTPRequestBody
import onboarding.api.SendOTPResponseBody
import onboarding.api.VerifyOtpResponseBody
import onboarding.api.VerifyOTPRequestBody

class LoginUseCaseImpl(
    private val coroutineDispatcher: CoroutineDispatcherProvider,
    private val otpApiService: OtpApi,
    private val onboardingApiService: ProfileApi,
) : LoginUseCase {

    override fun sendOtp(sendOTPRequestBody: SendOTPRequestBody): Flow<SendOTPResponseBody> {
        // Nothing is requested until the flow is collected, and each collection sends a new
        // request; an exception from the API reaches the collector.
        return flow { emit(otpApiService.sendOtp(sendOTPRequestBody)) }.flowOn(coroutineDispatcher.io)
    }

    override fun verifyOtp(verifyOTPRequestBody: VerifyOTPRequestBody): Flow<VerifyOtpResponseBody> {
        return flow { emit(otpApiService.verifyOtp(verifyOTPRequestBody)) }.flowOn(coroutineDispatcher.io)
    }

}
