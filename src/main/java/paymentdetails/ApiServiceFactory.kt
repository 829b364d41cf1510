/*
 * Function object that builds a new BankTransactionPagingSource on each invoke call, taking the
 * payment API service and base URL from the given use case implementation.
 */
package paymentdetails

import payments.paging.BankTransactionPagingSource

internal class ApiServiceFactory(
    private val repository: PaymentDetailsUsecaseImpl
) : () -> BankTransactionPagingSource {

    override fun invoke(): BankTransactionPagingSource {
        val paymentApiService = repository.paymentApiService
        return BankTransactionPagingSource(
            paymentApiService = paymentApiService,
            baseUrl = repository.networkClient.getBaseUrl()
        )
    }
}
