/*
 * Implements WithdrawDataSource by wrapping KycApi calls in cold flows. Each collection makes one
 * call and emits its single result, and flowWithDispatcher is given the io dispatcher for that
 * work.
 */
package app.payments3

import app.kyc.KycApi
import app.payments.WithdrawDataSource
import app.util.flowWithDispatcher
import app.wallet.KycVerificationRequestBody
import app.wallet.KycVerificationResponse
import com.drabetia.payments.ui.model.KYCDetailsResponse
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class KycDetailsUseCaseImpl(
    private val kycVerificationService: KycApi,
    private val coroutinesDispatcher: CoroutineDispatcherProvider
) : WithdrawDataSource {
    /**
     * Sends the given body to submitKyc. Nothing catches an exception here, so it reaches the
     * collector.
     */
    override fun requestWithdraw(kycRequestBody: KycVerificationRequestBody): Flow<KycVerificationResponse> {
        val flow = flow<KycVerificationResponse> {
            emit(kycVerificationService.submitKyc(kycRequestBody))
        }
        return flowWithDispatcher(flow, coroutinesDispatcher.io)

    }

    /**
     * Fetches details through getKycDetails. Nothing is cached, so every collection calls the API
     * again.
     */
    override fun loadWithdrawOptions(): Flow<KYCDetailsResponse> {
        val flow = flow<KYCDetailsResponse> {
            emit(kycVerificationService.getKycDetails())
        }
        return flowWithDispatcher(flow, coroutinesDispatcher.io)
    }
}
