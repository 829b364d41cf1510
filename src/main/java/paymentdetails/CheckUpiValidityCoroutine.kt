/*
 * Flow-builder step that sends a UPI verification request through the updateBeneficiary endpoint,
 * then emits Unit once that call has returned.
 */
package paymentdetails

import kotlinx.coroutines.flow.FlowCollector
import app.payments.PaymentsApi
import app.wallet.UpiVerificationRequest

internal suspend fun FlowCollector<Unit>.checkUpiValidity(
    paymentApiService: PaymentsApi,
    updateBeneficiaryRequest: UpiVerificationRequest
) {
    paymentApiService.updateBeneficiary(requestBody = updateBeneficiaryRequest)
    emit(value = Unit)
}
