/*
 * Declares the payment details operations, each returning a Flow so callers get results by
 * collecting it. Actions with no payload to return, such as creating a beneficiary, checking UPI
 * validity, deleting bank details and sending top-up success, are typed Flow<Unit>. Several
 * methods share names and result types with the FlowCollector extension functions in this package,
 * each of which makes one PaymentsApi call and emits what it gets back.
 */
package paymentdetails

import kotlinx.coroutines.flow.Flow
import app.wallet.BeneficiaryRequestBody
import app.wallet.TopupCancelRequestBody
import app.wallet.TopupRequestBody
import app.wallet.UpiVerificationRequest
import app.wallet.WithdrawAmountRequest

public interface PaymentDetailsUsecase {

    public fun createBeneficiary(request: BeneficiaryRequestBody): Flow<Unit>

    fun getTopupDetails(request: TopupRequestBody): Flow<TopupResponse>

    fun getTdsSummary(): Flow<TdsSummary>

    fun getWalletBalance(): Flow<WalletBalanceResponse>

    fun checkUpiValidity(updateBeneficiaryRequest: UpiVerificationRequest): Flow<Unit>

    fun getAccountDetails(getDetailsDetails: TopupCancelRequestBody): Flow<AccountDetails>

    fun fetchUserProfile(): Flow<UserProfile>

    fun getBeneficiary(): Flow<BeneficiaryResponse>

    fun deleteBankDetails(): Flow<Unit>

    fun submitWithdrawal(withdrawAmountRequest: WithdrawAmountRequest): Flow<WithdrawalResponse>

    /**
     * Takes the same request type as submitWithdrawal plus a Boolean flag, and yields
     * FlaggedWithdrawalResponse instead of WithdrawalResponse.
     */
    fun submitWithdrawalWithFlag(withdrawAmountRequestWithFlag: WithdrawAmountRequest, flag: Boolean): Flow<FlaggedWithdrawalResponse>

    fun getBankDetails(accountNumber: String): Flow<BankDetailsResponse>

    fun getTopUpWithdrawalRelation(): Flow<PassedTopWithdrawTransactionView>

    fun getPaymentStatus(): Flow<PaymentStatusResponse>

    fun getBankTransactions(): Flow<PaymentMethodResponse>

    fun validateReferral(): Flow<app.wallet.ReferralBonusResponse>

    fun sendTopupSuccess(upi: app.wallet.TopupSuccessRequest): Flow<Unit>
}
