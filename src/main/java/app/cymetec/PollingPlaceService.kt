/*
 * Declares the Retrofit suspend calls for profile, wallets, poll order creation and poll metadata,
 * which PollingPlaceUseCaseImpl wraps in flows.
 */
package app.cymetec

import app.account.UserProfileResponse
import app.account.WalletsResponse
import app.poll.request.CreatePollRequest
import com.drabetia.melrafen.data.model.MelraFenMetaData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface PollingPlaceService {

    @GET("profile")
    suspend fun getProfile(): UserProfileResponse

    @GET("wallets")
    suspend fun getWallets(): WalletsResponse

    /**
     * Because of the leading slash, this path and the metadata path resolve from the host root,
     * not from below the base URL path.
     */
    @POST("/polls/orders/")
    suspend fun createPollOrder(@Body request: CreatePollRequest)

    @GET("/polls/metadata/{id}")
    suspend fun getPollMetaData(
        @Path("id") id: Int
    ): MelraFenMetaData
}
