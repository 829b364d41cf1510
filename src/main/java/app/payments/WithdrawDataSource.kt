/*
 * Withdrawal data as Flows: one loads KYC details for withdraw options, and the other submits a
 * KYC verification request and emits its response.
 */
package app.payments

import app.wallet.KycVerificationRequestBody
import app.wallet.KycVerificationResponse
import com.drabetia.payments.ui.model.KYCDetailsResponse
import kotlinx.coroutines.flow.Flow

interface WithdrawDataSource {

    fun loadWithdrawOptions(): Flow<KYCDetailsResponse>

    fun requestWithdraw(verificationRequest: KycVerificationRequestBody): Flow<KycVerificationResponse>

}
