/*
 * Handles the yes answer of the beneficiary prompt. Clearing the loading flag hides the dialog,
 * then the bank form fields are read from the activity binding. The UI state is reset and a
 * beneficiary creation job is launched in the view model scope, after which an analytics event is
 * tracked.
 */
package app.payments.inject

import androidx.lifecycle.viewModelScope
import com.drabetia.payments.ui.ManagePaymentsActivity
import app.payments3.AnalyticsEvent
import kotlinx.coroutines.launch
import payments.state.ManagePaymentViewState

class BeneficiaryPromptYesAction(
    private val activity: ManagePaymentsActivity
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.setLoading(false)

        activity.run {
            val accountNumber =
                managePaymentsBinding.includePayment.etAccNum.text.toString()
            val confirmAccountNumber =
                managePaymentsBinding.includePayment.etAccNumMask.text.toString()
            val ifsc =
                managePaymentsBinding.includePayment.etIfscCode.text.toString()
            // Name and bank name are trimmed; the account number, masked confirm field and IFSC
            // are passed as typed.
            val name =
                managePaymentsBinding.includePayment.etUserName.text.toString().trim()
            val bankName =
                managePaymentsBinding.includePayment.etBankName.text.toString().trim()
            viewModel.run {
                // The state is set to Idle before the job starts, so the job begins from a neutral
                // state.
                uiState.value = ManagePaymentViewState.Idle
                viewModelScope.launch {
                    // The masked field value goes in before the plain account number value.
                    CreateBeneficiaryJob(this@run, ifsc, name, confirmAccountNumber, accountNumber, bankName)
                }
            }

            viewModel.analyticsGateway.trackScreen(AnalyticsEvent.Beneficiary_prompt_yes_clicked.name)
        }
    }
}
