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
 * Every method returns a cold flow, so each collection repeats the network call on the io
 * dispatcher; exceptions thrown by the API reach the collector instead of being turned into a
 * value.
 */
class PaymentDetailsUsecaseImpl constructor(
    private val coroutinesDispatcher: CoroutineDispatcherProvider,
    private val paymentApiService: PaymentsApi,
    private val networkClient: ApiClientProvider
) : PaymentDetailsUsecase {

    override fun fetchUserProfile() =
        flow {
            val userProfile = networkClient.getProfileRepo()
            emit(userProfile)
        }.flowOn(coroutinesDispatcher.io)

    override fun getWallets() =
        flow {
            val paymentStatus = paymentApiService.getWallets()
            emit(paymentStatus)
        }.flowOn(coroutinesDispatcher.io)

    override fun validateReferral() =
        flow {
            val beneficiaries = paymentApiService.validateReferral()
            emit(beneficiaries)
        }.flowOn(coroutinesDispatcher.io)

    override fun getBankDetails(accountId: String) =
        flow {
            val bankDetails = paymentApiService.getBankDetails(accountId)
            emit(bankDetails)
        }.flowOn(coroutinesDispatcher.io)

    override fun createBeneficiary(request: BeneficiaryRequestBody) =
        flow {
            val response = paymentApiService.createBeneficiary(request)
            emit(response)
        }.flowOn(coroutinesDispatcher.io)

    override fun getWithdrawalHistory() =
        flow {
            val withdrawHistory = paymentApiService.getWithdrawHistory()
            emit(withdrawHistory)
        }.flowOn(coroutinesDispatcher.io)

    // A new pager is built on every access
    override val paymentMethods
        get() = Pager(PagingConfig(pageSize = PaymentMethodsPagingSource.PAGE_SIZE)) {
            // Paging asks this factory for a fresh source after each invalidation, so it must
            // build a new instance rather than reuse one.
            PaymentMethodsPagingSource(paymentApiService)
        }.flow

    override fun getWithdrawBreakup(request: WithdrawAmountRequest) =
        flow {
            val response = paymentApiService.getWithdrawalBreakup(request)
            emit(response)
        }.flowOn(coroutinesDispatcher.io)

    override fun getTdsSummary() =
        flow {
            val tdsSummary = networkClient.getTdsSummary()
            emit(tdsSummary)
        }.flowOn(coroutinesDispatcher.io)

    override fun sendTopupSuccess(upi: TopupSuccessRequest) =
        flow {
            // Nothing is emitted if this call throws, so collecting Unit means the server accepted
            // the top-up success.
            paymentApiService.updateTopUpSuccess(upi)
            emit(Unit)
        }.flowOn(coroutinesDispatcher.io)

    override fun checkUpiValidity(request: UpiVerificationRequest) =
        flow {
            val upiValidityResponse = paymentApiService.checkUpiValidity(request)
            emit(upiValidityResponse)
        }.flowOn(coroutinesDispatcher.io)

    override fun sendCancelledResponse(request: TopupCancelRequestBody) =
        flow {
            // Unit follows the call only when it completes without throwing.
            paymentApiService.cancelTopUp(request)
            emit(Unit)
        }.flowOn(coroutinesDispatcher.io)

    override fun getWalletBalance() =
        flow {
            val walletBalance = networkClient.getWalletBalanceApiData()
            emit(walletBalance)
        }.flowOn(coroutinesDispatcher.io)

    override fun initiateAmountWithdraw(request: WithdrawAmountRequest, isWithdrawEnabled: Boolean) =
        flow {
            // When the flag is true the tournament endpoint is called, otherwise the regular
            // withdraw endpoint; Unit is emitted only after the chosen call returns.
            if (!isWithdrawEnabled) paymentApiService.submitWithdraw(request)
            else  paymentApiService.submitTournamentWithdraw(request)
            emit(Unit)

        }.flowOn(coroutinesDispatcher.io)

    override fun getTopupDetails(request: TopupRequestBody) =
        flow {
            val topupDetails = paymentApiService.getTopupDetails(request)
            emit(topupDetails)
        }.flowOn(coroutinesDispatcher.io)

    override fun deleteBankDetails() =
        flow {
            // The response is emitted as the API returns it.
            emit(paymentApiService.deleteBankAccount())
        }.flowOn(coroutinesDispatcher.io)
}
