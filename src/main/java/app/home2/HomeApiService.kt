/*
 * Declares the Retrofit endpoints that the home feature calls: logout, device fingerprints,
 * banners, spin the wheel, winning card, home feed, live events, opinions and profile. Every
 * method is a suspend function, so Retrofit runs the request and returns the decoded body, or
 * throws when the call fails or the status is not 2xx. The one exception is cancelOpinionOrder,
 * which returns the raw Response. Paths are resolved against the base URL of the Retrofit instance
 * that builds this interface.
 */
package app.home2

import app.account.FingerPrintDeviceModel
import app.account.LogoutResponse
import app.account.ShieldDeviceModel
import app.account.SpinWheelSendValueRequestModel
import app.account.SpinWheelSendValueStreaksRequestModel
import app.account.UpcomingLeaguesResponse
import app.account.UserProfileResponse
import app.opinion3.OpinionCancelRequestBody
import app.opinion3.OpinionCancelRequestBodyNew
import app.opinion3.OpinionDetailsResponseBody
import app.opinion3.OpinionsListResponseBody
import com.drabetia.common.model.BannerResponse
import com.drabetia.common.model.SpinWheelResponseModel
import opinion.models.BetterHomeScreenResponse
import opinion.models.HomeItemResponse
import opinion.models.LiveEvents
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import winning.model.WinningCardResponse

interface HomeApiService {

    /**
     * Sends a POST with no body and decodes the reply as a LogoutResponse.
     */
    @POST("logout")
    suspend fun logout(): LogoutResponse

    /**
     * Without a return type, the response body is discarded and only a failed call surfaces, as an
     * exception.
     */
    @POST("device_fingerprint/js")
    suspend fun postDeviceFingerprintJs(
        @Body fingerPrintDeviceModel: FingerPrintDeviceModel
    )

    @POST("device_fingerprint/shield")
    suspend fun postDeviceFingerprintShield(
        @Body shieldDeviceModel: ShieldDeviceModel
    )

    /*---------------------Banner------------------------------*/

    @GET("banners")
    suspend fun getBanners(
        @Query("type") type: String
    ): List<BannerResponse>

    /*---------------------spin the wheel------------------------------*/

    @POST("spin_the_wheel")
    suspend fun postSpinWheel(
        @Query("is_onboarding_l1") isOnboardingL1: Boolean,
        @Body request: SpinWheelSendValueRequestModel
    )

    /**
     * Shares its path with getSpinWheelDefault, but this variant adds both is_onboarding_l1 and
     * instrument_type as query parameters.
     */
    @GET("spin_the_wheel")
    suspend fun getSpinWheel(
        @Query("is_onboarding_l1") isOnboardingL1: Boolean,
        @Query("instrument_type") instrumentType: String
    ): SpinWheelResponseModel

    /**
     * Calls the same spin_the_wheel GET with no query parameters at all.
     */
    @GET("spin_the_wheel")
    suspend fun getSpinWheelDefault(): SpinWheelResponseModel

    /*---------------------winning card------------------------------*/

    @GET("winning_card")
    suspend fun getWinningCard(): WinningCardResponse

    /*---------------------Spin the wheel new------------------------*/

    @POST("spin_the_wheel")
    suspend fun sendSpinWheelResponse(
        @Body request: SpinWheelSendValueStreaksRequestModel
    )

    /**
     * Retrieves the home events with the given parameters.
     *
     * @param metadata Metadata for the event.
     * @param page The page number of the results.
     * @param orderBy The field the results should be ordered by.
     * @param filter Filtering criteria for the results.
     * @param reverse Whether the results should be in reverse order or not.
     * @return The Home Events API response.
     */
    @GET("home_event")
    suspend fun getHomeEvents(
        @Query("metadata") metadata: String,
        @Query("page") page: String,
        @Query("order_by") orderBy: String?,
        @Query("filter") filter: String?,
        @Query("reverse") reverse: Boolean?
    ): BetterHomeScreenResponse




    /**
     * Returns the whole home list in one response, with no paging parameters, unlike
     * getHomeEvents.
     */
    @GET("home")
    suspend fun getHome(): List<HomeItemResponse>

    @GET("v1/live")
    suspend fun getLiveList(): List<LiveEvents>

    /**
     * Hits the same banners path as getBanners but without the type query, so the server's
     * unfiltered list comes back.
     */
    @GET("banners")
    suspend fun getBannerList(): List<BannerResponse>



    @GET
    suspend fun getUrlResult(@Url url: String): UpcomingLeaguesResponse


    /**
     * Works the same way as getUrlResult, but decodes the reply as an opinions list page.
     */
    @GET
    suspend fun getUrlOpinionData(@Url url: String): OpinionsListResponseBody

    /**
     * Sends the event id as the event_id query parameter.
     */
    @GET("opinion")
    suspend fun getOpinion(
        @Query("event_id") eventId: Int,
    ): OpinionDetailsResponseBody

    /**
     * Has no return type, so a 2xx reply yields Unit and any other status throws.
     */
    @POST("cancel_unmatched_opinions")
    suspend fun cancelUnmatchedOpinions(
        @Body opinion: OpinionCancelRequestBody
    )

    /**
     * Declared as Response<Any?>, so the status and error body stay readable and non-2xx replies
     * do not throw.
     */
    @POST("opinion/cancel")
    suspend fun cancelOpinionOrder(
        @Body opinionOrder: OpinionCancelRequestBodyNew
    ): Response<Any?>

    /**
     * Sends a GET with no parameters and decodes the reply as the user's profile.
     */
    @GET("profile")
    suspend fun getProfile(
    ): UserProfileResponse

}
