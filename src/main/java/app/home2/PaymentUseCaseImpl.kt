/*
 * Exposes referral validation as a SessionSource. Each collection of getSession's flow requests
 * profile/validate_referral once on the io dispatcher and emits the response, and a failure
 * reaches the collector.
 */
package app.home2

import dispatchers.CoroutinesDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import opinion.models.ReferralBonusResponse

class PaymentUseCaseImpl(
    val coroutinesDispatcher: CoroutinesDispatcherProvider,
    val paymentApiService: PaymentApiService
) : SessionSource {

    override fun getSession(): Flow<ReferralBonusResponse> {
        return flow { emit(paymentApiService.getValidateReferral()) }
            .flowOn(coroutinesDispatcher.io)
    }

}
