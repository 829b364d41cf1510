/*
 * Holds the Retrofit endpoint that validates the profile's referral and returns the referral
 * bonus.
 */
package app.home2

import opinion.models.ReferralBonusResponse
import retrofit2.http.GET

interface PaymentApiService {
    @GET("profile/validate_referral")
    suspend fun getValidateReferral(): ReferralBonusResponse

}
