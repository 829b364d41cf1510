/*
 * Declares the Retrofit endpoints for profile, wallets, top-ups, beneficiaries, withdrawals, TDS
 * and IFSC lookups, and bank removal. Each is a suspend call whose paths resolve against the
 * Retrofit base URL, except fetchByUrl. Calls that return a typed body throw HttpException on
 * non-2xx responses. Calls with no return type only report failures.
 */
package app.payments

import app.account.StringKeyedMap
import app.account.UserProfileResponse
import app.account.WalletsResponse
import app.wallet.BankTransactionResponseBody
import app.wallet.BeneficiaryRequestBody
import app.wallet.IfscDetailsResponseBody
import app.wallet.ReferralBonusResponse
import app.wallet.StringKeyMap
import app.wallet.TopupCancelRequestBody
import app.wallet.TopupRequestBody
import app.wallet.TopupResponseBody
import app.wallet.TopupSuccessRequest
import app.wallet.UpiVerificationRequest
import app.wallet.WithdrawAmountRequest
import com.drabetia.payments.ui.model.BeneficiaryResponse
import com.drabetia.payments.ui.model.MineVoRelationResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface PaymentsApi {
    @GET("profile")
    suspend fun getProfile(): UserProfileResponse

    @GET("wallets")
    suspend fun getWallets(): WalletsResponse

    @POST("topup")
    suspend fun createTopUp(@Body requestBody: TopupRequestBody): TopupResponseBody

    /**
     * No return type, so the response body is discarded and only a failure reaches the caller.
     */
    @PUT("topup/success")
    suspend fun updateTopUpSuccess(@Body requestBody: TopupSuccessRequest)

    @GET("beneficiary")
    suspend fun getBeneficiary(): BeneficiaryResponse

    @POST("beneficiary")
    suspend fun addBeneficiary(@Body requestBody: BeneficiaryRequestBody)

    @POST("topup/cancel")
    suspend fun cancelTopUp(@Body requestBody: TopupCancelRequestBody)

    @GET("profile/validate_referral")
    suspend fun validateReferral(): ReferralBonusResponse

    @POST("withdraw")
    suspend fun submitWithdraw(@Body requestBody: WithdrawAmountRequest)

    /**
     * The trailing slash belongs to the requested path, and removing it changes the URL sent.
     */
    @GET("tds-summary/")
    suspend fun getTdsSummary(): StringKeyedMap

    @PATCH("beneficiary")
    suspend fun updateBeneficiary(@Body requestBody: UpiVerificationRequest)

    @GET("topup_withdrawal_relation")
    suspend fun getMineVoRelation(): MineVoRelationResponse

    /**
     * The code parameter is sent as the query string ?code=..., next to the relative ifsc path.
     */
    @GET("ifsc")
    suspend fun getIfscDetails(@Query("code") code: String): IfscDetailsResponseBody

    @POST("withdraw/tournament_winnings")
    suspend fun submitTournamentWithdraw(@Body requestBody: WithdrawAmountRequest)

    /**
     * The caller supplies the whole URL: an absolute one replaces the base URL, and a relative one
     * resolves against it.
     */
    @GET
    suspend fun fetchByUrl(@Url url: String): BankTransactionResponseBody

    /**
     * Sends the amount in a POST body and gets a string-keyed map back, unlike the other lookups,
     * which use GET.
     */
    @POST("withdrawal-breakup/")
    suspend fun getWithdrawalBreakup(@Body requestBody: WithdrawAmountRequest): StringKeyMap

    @DELETE("bank/remove")
    suspend fun removeBank()
}
