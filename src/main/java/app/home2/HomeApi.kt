/*
 * Retrofit interface for poll and spin-wheel endpoints; each suspend method makes one HTTP
 * request.
 */
package app.home2

import app.account.SpinWheelSendValueRequestModel
import app.opinion3.OpinionPollDetailsModel
import com.drabetia.common.model.PollingDetailModel
import com.drabetia.common.model.SpinWheelResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeApi {
    @GET("/polls/{id}")
    suspend fun getPoll(@Path(value = "id") pollId: Int): PollingDetailModel

    /**
     * Uses the same poll id as getPoll, but the orders route returns order details.
     */
    @GET("/polls/orders/{poll_id}")
    suspend fun getPollOrder(@Path(value = "poll_id") pollId: Int): OpinionPollDetailsModel

    /**
     * Has no leading slash, so Retrofit resolves it against the base URL's path, unlike the
     * absolute /polls routes. A null instrumentType is left out of the query.
     */
    @GET("spin_the_wheel")
    suspend fun getSpinWheel(
        @Query("is_onboarding_l1") isOnboardingL1: Boolean,
        @Query("instrument_type") instrumentType: String?
    ): SpinWheelResponseModel

    /**
     * Returns Unit, so a non-2xx status surfaces only as a thrown HttpException.
     */
    @POST("spin_the_wheel")
    suspend fun postSpinWheel(
        @Query("is_onboarding_l1") isOnboardingL1: Boolean,
        @Body spinResult: SpinWheelSendValueRequestModel?
    )
}
