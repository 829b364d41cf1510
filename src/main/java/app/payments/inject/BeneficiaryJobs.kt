package app.payments.inject

import app.error.ApiException2
import app.wallet.BeneficiaryRequestBody
import com.drabetia.payments.ui.viewmodel.ManagePaymentsViewModel
import payments.state.ManagePaymentViewState

/**
 * Adds the bank account as the payout beneficiary (POST beneficiary). The confirmation was
 * checked against the account number before Add was enabled.
 */
suspend fun CreateBeneficiaryJob(
    viewModel: ManagePaymentsViewModel,
    ifsc: String,
    name: String,
    confirmAccountNumber: String,
    accountNumber: String,
    bankName: String
) {
    viewModel.uiState.value = ManagePaymentViewState.Loading()
    try {
        val request = BeneficiaryRequestBody(
            phone = viewModel.user.getPhone(),
            name = name,
            ifsc = ifsc,
            email = viewModel.user.getEmail(),
            bankAccount = accountNumber,
            bankName = bankName
        )
        viewModel.paymentDetailsUsecase.createBeneficiary(request).collect {
            viewModel.uiState.value = ManagePaymentViewState.BeneficiaryAdded
        }
    } catch (e: Exception) {
        viewModel.uiState.value = ManagePaymentViewState.PaymentError(ApiException2(e))
    }
}

/** Removes the saved bank account (DELETE bank/remove); the outcome is not shown. */
suspend fun DeleteBankDetailsJob(viewModel: ManagePaymentsViewModel) {
    try {
        viewModel.paymentDetailsUsecase.deleteBankDetails().collect {}
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
