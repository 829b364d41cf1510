package paymentdetails

import kotlinx.coroutines.flow.FlowCollector
import app.payments.PaymentsApi
import app.wallet.TopupRequestBody

/**
 * Creates a top-up by posting the request to createTopUp, then emits the returned TopupResponse
 * into the collecting flow.
 */
internal suspend fun FlowCollector<TopupResponse>.getTopupDetails(
    paymentApiService: PaymentsApi,
    request: TopupRequestBody
) {
    emit(
        value = paymentApiService.createTopUp(
            requestBody = request
        )
    )
}
