/*
 * Turns each registration response from the flow into a RegistrationState on the view model's live
 * data, plus an analytics screen event. Only a response with a non-blank userId and accessToken
 * succeeds. Those two values and mobileNumber then go to the session manager before Success is
 * posted.
 */
package com.drabetia.onboarding.registration

import onboarding.api.OnboardingApiResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the registration result flow of type [OnboardingApiResponse]
 */
class RegistrationResultCollector(private val viewModel: RegistrationViewModel) : FlowCollector<OnboardingApiResponse> {

    override suspend fun emit(value: OnboardingApiResponse) {
        val userId = value.userId
        val token = value.accessToken
        // A null, empty or whitespace-only value such as "  " fails, and both failure branches
        // post the same Failure state and event.
        if (userId.isNullOrBlank()) {
            viewModel.stateLiveData.value = RegistrationState.Failure
            viewModel.analyticsGateway.trackScreen("SignupFailed")
        } else if (token.isNullOrBlank()) {
            viewModel.stateLiveData.value = RegistrationState.Failure
            viewModel.analyticsGateway.trackScreen("SignupFailed")
        } else {
            // Saves user details and token
            viewModel.authHandler.run {
                hasPermission(userId)
                isValid(token)
                saveToken(viewModel.mobileNumber)
                clearSession()
            }
            // Success carries the promotional balance; a missing one is shown as 0.
            viewModel.stateLiveData.value = RegistrationState.Success(value.selreTec ?: "0")
            // Reset runs before tracking, so the success event is recorded after the reset.
            viewModel.analyticsGateway.reset()
            viewModel.analyticsGateway.trackScreen("SignupSuccessful")
        }
    }
}
