package paymentdetails

import kotlinx.coroutines.flow.FlowCollector
import app.payments.PaymentsApi

/**
 * Emits the PassedTopWithdrawTransactionView returned by getMineVoRelation as a single value of
 * the collecting flow.
 */
internal suspend fun FlowCollector<PassedTopWithdrawTransactionView>.getTopUpWithdrawalRelation(
    paymentApiService: PaymentsApi
) {
    emit(value = paymentApiService.getMineVoRelation())
}
