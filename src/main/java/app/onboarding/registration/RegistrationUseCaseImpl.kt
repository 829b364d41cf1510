/*
 * Implements RegistrationRepository by sending the registration body through
 * ProfileApi.updateProfile inside a cold flow that runs on the provider's io dispatcher.
 */
package app.onboarding.registration

import api.ProfileApi
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import onboarding.api.OnboardingApiResponse
import onboarding.api.RegisterUserRequestBody

class RegistrationUseCaseImpl(private val coroutineDispatcher: CoroutineDispatcherProvider,
                              private val onboardingApiService: ProfileApi) : RegistrationRepository {

    override fun register(registerUserRequestBody: RegisterUserRequestBody): Flow<OnboardingApiResponse> {
        return flow {
            // Emits exactly one response, with userId fixed to "-1"; nothing is sent until
            // collection, each collection calls the API again, and exceptions from the call reach
            // the collector.
            emit(onboardingApiService.updateProfile(userId = "-1",registerUserRequestBody))

        }.flowOn(coroutineDispatcher.io)
    }
}
