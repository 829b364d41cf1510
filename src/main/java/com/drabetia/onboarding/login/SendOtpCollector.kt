/*
 * Checks one send-OTP response: only a status of exactly "Success" with a non-empty details value
 * counts as sent, and details is kept as the session id that verifyOtp later sends; anything else
 * posts Error(null).
 */
package com.drabetia.onboarding.login

import onboarding.api.SendOTPResponseBody
import kotlinx.coroutines.flow.FlowCollector

internal class SendOtpCollector(private val viewModel: LoginViewModel) :
    FlowCollector<SendOTPResponseBody> {

    override suspend fun emit(value: SendOTPResponseBody) {
        val responseSuccess = value.status
        val sessionId = value.details
            if (!responseSuccess.isNullOrEmpty() && responseSuccess == "Success"
            && !sessionId.isNullOrEmpty()
        ) {
            viewModel.sessionId = sessionId
            viewModel.state.value = LoginState.OtpSent
        } else {
            viewModel.state.value = LoginState.Error(null)
        }
    }


}
