package paymentdetails

import kotlinx.coroutines.flow.FlowCollector
import app.payments.PaymentsApi
import app.wallet.BeneficiaryRequestBody

/**
 * Flow-builder step that posts a beneficiary request and emits Unit only after the addBeneficiary
 * call returns without throwing.
 */
internal suspend fun FlowCollector<Unit>.createBeneficiary(
    paymentApiService: PaymentsApi,
    request: BeneficiaryRequestBody
) {
    paymentApiService.addBeneficiary(requestBody = request)
    emit(value = Unit)
}
