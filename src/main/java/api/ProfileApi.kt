package api

import dw.a_2
import dw.i_2
import dw.o_2
import onboarding.api.OnboardingApiResponse
import onboarding.api.RegisterUserRequestBody

/**
 * Both userId and body are required and non-null for the "profile" call.
 */
interface ProfileApi {
    @o_2("profile")
    suspend fun updateProfile(
        @i_2("user") userId: String,
        @a_2 body: RegisterUserRequestBody
    ): OnboardingApiResponse
}
