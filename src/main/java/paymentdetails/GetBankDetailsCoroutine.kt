package paymentdetails

import kotlinx.coroutines.flow.FlowCollector
import app.payments.PaymentsApi

/**
 * Looks up bank details through getIfscDetails and emits the response; the accountNumber argument
 * is sent as the code parameter.
 */
internal suspend fun FlowCollector<BankDetailsResponse>.getBankDetails(
    paymentApiService: PaymentsApi,
    accountNumber: String
) {
    emit(
        value = paymentApiService.getIfscDetails(
            code = accountNumber
        )
    )
}
