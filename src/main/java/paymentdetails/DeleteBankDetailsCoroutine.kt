package paymentdetails

import kotlinx.coroutines.flow.FlowCollector
import app.payments.PaymentsApi

/**
 * Calls the removeBank endpoint, then emits Unit so the collector knows the call finished.
 */
internal suspend fun FlowCollector<Unit>.deleteBankDetails(
    paymentApiService: PaymentsApi
) {
    paymentApiService.removeBank()
    emit(value = Unit)
}
