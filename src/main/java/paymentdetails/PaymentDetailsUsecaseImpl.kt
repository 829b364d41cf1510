/*
 * Exposes the payment API calls as cold Kotlin flows for callers that collect them. Most methods
 * wrap a single call on the injected PaymentsApi in a flow builder and move that work onto the
 * provider's io dispatcher with flowOn. The collector's own context is left unchanged. Nothing is
 * sent until a flow is collected, and every new collection repeats the request. Exceptions thrown
 * by the API reach the collector, because no method here catches them.
 */
package paymentdetails

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.network.ApiClientProvider
import app.payments.PaymentsApi
import app.wallet.BeneficiaryRequestBody
import app.wallet.TopupCancelRequestBody
import app.wallet.TopupRequestBody
import app.wallet.TopupSuccessRequest
import app.wallet.UpiVerificationRequest
import app.wallet.WithdrawAmountRequest
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher provider is read only for its io dispatcher. The API service is shared by every
 * flow this class builds.
 */
class PaymentDetailsUsecaseImpl constructor(
    private val coroutinesDispatcher: CoroutineDispatcherProvider,
    internal val paymentApiService: PaymentsApi,
    internal val networkClient: ApiClientProvider
) : PaymentDetailsUsecase {

    override fun fetchUserProfile() =
        flow {
            // The call passes an argument, so it resolves to a same-named function that takes the
            // API, not to this override. Emission is left to that function.
            fetchUserProfile(paymentApiService)
        }.flowOn(coroutinesDispatcher.io)

    override fun getPaymentStatus() =
        flow {
            val paymentStatus = paymentApiService.getWallets()
            // Emits exactly one value and then completes.
            emit(paymentStatus)
        }.flowOn(coroutinesDispatcher.io)

    override fun validateReferral() =
        flow {
            val beneficiaries = paymentApiService.validateReferral()
            emit(beneficiaries)
        }.flowOn(coroutinesDispatcher.io)

    override fun getBankDetails(accountId: String) =
        flow {
            getBankDetails(paymentApiService, accountId)
        }.flowOn(coroutinesDispatcher.io)

    override fun createBeneficiary(request: BeneficiaryRequestBody) =
        flow {
            createBeneficiary(paymentApiService, request)
        }.flowOn(coroutinesDispatcher.io)

    override fun getBeneficiary() =
        flow {
            getBeneficiary(paymentApiService)
        }.flowOn(coroutinesDispatcher.io)

    override fun getTopUpWithdrawalRelation() =
        flow {
            getTopUpWithdrawalRelation(paymentApiService)
        }.flowOn(coroutinesDispatcher.io)

    // A new pager is built on every access
    override fun getBankTransactions() =
        Pager(PagingConfig(pageSize = 10), pagingSourceFactory = ApiServiceFactory(this)).flow

    override fun submitWithdrawal(request: WithdrawAmountRequest) =
        flow {
            val response = paymentApiService.getWithdrawalBreakup(request)
            emit(response)
        }.flowOn(coroutinesDispatcher.io)

    override fun getTdsSummary() =
        flow {
            getTdsSummary(paymentApiService)
        }.flowOn(coroutinesDispatcher.io)

    override fun sendTopupSuccess(upi: TopupSuccessRequest) =
        flow {
            paymentApiService.updateTopUpSuccess(upi)
            // Unit is emitted only after updateTopUpSuccess returns, so the collector sees
            // completion of the request rather than any response data.
            emit(Unit)
        }.flowOn(coroutinesDispatcher.io)

    override fun checkUpiValidity(request: UpiVerificationRequest) =
        flow {
            checkUpiValidity(paymentApiService, request)
        }.flowOn(coroutinesDispatcher.io)

    override fun getAccountDetails(request: TopupCancelRequestBody) =
        flow {
            paymentApiService.cancelTopUp(request)
            emit(Unit)
        }.flowOn(coroutinesDispatcher.io)

    override fun getWalletBalance() =
        flow {
            getTdsSummary(paymentApiService)
        }.flowOn(coroutinesDispatcher.io)

    override fun submitWithdrawalWithFlag(request: WithdrawAmountRequest, isWithdrawEnabled: Boolean) =
        flow {
            // The flag picks the endpoint. A value of false calls submitWithdraw, and true calls
            // submitTournamentWithdraw. The same request body is used either way.
            if (!isWithdrawEnabled) paymentApiService.submitWithdraw(request)
            else  paymentApiService.submitTournamentWithdraw(request)
            emit(Unit)

        }.flowOn(coroutinesDispatcher.io)

    override fun getTopupDetails(request: TopupRequestBody) =
        flow {
            // Passes the request body unchanged to the helper that takes the API and the body.
            getTopupDetails(paymentApiService, request)
        }.flowOn(coroutinesDispatcher.io)

    override fun deleteBankDetails() =
        flow {
            deleteBankDetails(paymentApiService)
        }.flowOn(coroutinesDispatcher.io)
}
