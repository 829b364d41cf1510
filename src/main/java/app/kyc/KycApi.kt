/*
 * Retrofit interface for the kyc endpoint, where a suspending GET reads the details and a
 * suspending POST submits a verification body.
 */
package app.kyc

import app.wallet.KycVerificationRequestBody
import app.wallet.KycVerificationResponse
import com.drabetia.payments.ui.model.KYCDetailsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface KycApi {

    @GET("kyc")
    suspend fun getKycDetails(): KYCDetailsResponse

    @POST("kyc")
    suspend fun submitKyc(@Body body: KycVerificationRequestBody): KycVerificationResponse

    }
