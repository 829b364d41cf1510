/*
 * Retrofit declarations of the account, wallet, ledger and withdraw endpoints, each as a suspend
 * call returning the parsed body. Paths resolve against the client's base URL. The exception is
 * getLedger, which takes a whole relative URL through @Url so paged ledger links can be followed
 * as returned.
 */
package profile

import app.account.EditProfileRequestBody
import app.account.EditProfileResponse
import app.account.LogoutResponse
import app.account.UserProfileResponse
import app.account.WalletsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import id.wallet.TransactionHistoryResponse
import id.wallet.WithdrawDetailResponseBody
import id.wallet.WithdrawRequestBody
import id.wallet.WithdrawcoinResponseBody

interface ProfileApiService {

    @GET("profile")
    suspend fun getProfile(
    ): UserProfileResponse

    @GET("wallets")
    suspend fun getWallets(
    ): WalletsResponse

    @POST("logout")
    suspend fun logout(
    ): LogoutResponse

    // Loads the ledger page at the given relative URL
    @GET
    suspend fun getLedger(@Url nextPageUrl: String): TransactionHistoryResponse

    /**
     * Shares the profile path with getProfile: GET reads the profile and PUT sends edits.
     */
    @PUT("profile")
    suspend fun updateProfile(
        @Body body: EditProfileRequestBody
    ): EditProfileResponse

    @GET("withdraw")
    suspend fun getWithdrawInfo(
    ): WithdrawDetailResponseBody

    /**
     * Same path as getWithdrawInfo: GET returns the details and POST submits the request with a
     * body.
     */
    @POST("withdraw")
    suspend fun requestWithdrawal(
        @Body withdrawcoinRequestBody: WithdrawRequestBody
    ): WithdrawcoinResponseBody
}
