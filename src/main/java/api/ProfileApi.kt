/*
 * Declares a Retrofit service that posts registration details to the profile endpoint, with the
 * user id sent as a "user" header.
 */
package api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import onboarding.api.OnboardingApiResponse
import onboarding.api.RegisterUserRequestBody

interface ProfileApi {
    @POST("profile")
    suspend fun updateProfile(
        @Header("user") userId: String,
        @Body body: RegisterUserRequestBody
    ): OnboardingApiResponse
}
