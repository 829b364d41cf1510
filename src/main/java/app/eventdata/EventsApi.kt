/*
 * Declares the Retrofit endpoints for profile, opinions, wallets, event details and the spin
 * wheel; each is a suspend call whose path resolves against the Retrofit base URL, and the
 * coroutine classes in this package call them through the use case's API service.
 */
package app.eventdata

import app.account.SpinWheelSendValueRequestModel
import app.account.UserProfileResponse
import app.account.WalletsResponse
import app.opinion.CreateOpinionBody
import app.opinion.CreateOpinionResponse
import app.opinion.MatchedOpinionResponse
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.events.model.EventDetailsUiModelTwo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EventsApi {

    @GET("profile")
    suspend fun fetchProfile(): UserProfileResponse

    @POST("opinion")
    suspend fun postOpinion(
        @Body opinion: CreateOpinionBody
    ): CreateOpinionResponse

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null opinionId sends no
     * opinion_id.
     */
    @GET("opinion/matched")
    suspend fun fetchMatchedOpinion(
        @Query("opinion_id") opinionId: String?
    ): MatchedOpinionResponse

    @GET("wallets")
    suspend fun fetchWallets(): WalletsResponse

    @GET("event/{id}/")
    suspend fun fetchEventDetails(@Path("id") eventId: Int): EventDetailsUiModelTwo

    @GET("spin_the_wheel")
    suspend fun fetchSpinWheel(
        @Query("is_onboarding") isOnboarding: Boolean,
        @Query("instrument_type") instrumentType: String?
    ): SpinWheelResponseModel

    /**
     * Returns nothing; success means only that the call completes without throwing.
     */
    @POST("spin_the_wheel")
    suspend fun postSpinWheel(
        @Query("is_onboarding") isOnboarding: Boolean,
        @Body spinWheelBody: SpinWheelSendValueRequestModel
    )

}
