/*
 * Submits a registration request body and exposes the onboarding API's responses as a Flow.
 */
package app.onboarding.registration

import kotlinx.coroutines.flow.Flow
import onboarding.api.OnboardingApiResponse
import onboarding.api.RegisterUserRequestBody

interface RegistrationRepository {
    fun register(registerUserRequestBody: RegisterUserRequestBody): Flow<OnboardingApiResponse>
}
