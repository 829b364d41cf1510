package api

import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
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
