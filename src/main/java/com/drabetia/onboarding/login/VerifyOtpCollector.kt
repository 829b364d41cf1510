/*
 * Decides the login result from a verify-OTP response and writes it into the LoginViewModel: a
 * blank token means InvalidOtp, a registration flag leads to NewUser, and otherwise a non-blank
 * user id leads to OtpVerified.
 */
package com.drabetia.onboarding.login

import analytics.AnalyticsEvent
import onboarding.api.VerifyOtpResponseBody
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyOtpCollector(private val viewModel: LoginViewModel) :
    FlowCollector<VerifyOtpResponseBody> {

    override suspend fun emit(value: VerifyOtpResponseBody) {
        val authToken = value.accessToken
        if (!authToken.isNullOrBlank()) {
            // Only true counts; null or false falls through to the existing-user branch.
            if (value.REGISTRATION_REQUIRED == true) {
                viewModel.authHandler.isValid(authToken)
                viewModel.authHandler.saveToken(viewModel.phoneNumber)
                viewModel.state.value = LoginState.NewUser(viewModel.phoneNumber)
            } else {
                val userId = value.userId
                if (!userId.isNullOrBlank()) {
                    viewModel.authHandler.hasPermission(userId)
                    viewModel.authHandler.isValid(authToken)
                    viewModel.authHandler.saveToken(viewModel.phoneNumber)
                    viewModel.authHandler.clearSession()
                    viewModel.state.value = LoginState.OtpVerified
                    viewModel.analyticsGateway.reset()
                } else {
                    viewModel.state.value = LoginState.InvalidOtp
                }
            }
            // Tracked for every non-blank token, even when the user id is blank and the state is
            // InvalidOtp.
            viewModel.analyticsGateway.trackScreen(AnalyticsEvent.OTPSuccess.name)
        } else {
            viewModel.state.value = LoginState.InvalidOtp
        }
    }

}
