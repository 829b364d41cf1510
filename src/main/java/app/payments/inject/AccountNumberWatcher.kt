/*
 * Checks a changed account number through the payments view model and then shows or clears the
 * warning on the account number field of the activity's binding.
 */
package app.payments.inject

import app.payments3.BankDetailField
import app.text.ViewUtils.createWarningText
import com.drabetia.payments.ui.ManagePaymentsActivity
import com.drabetia.prod.R

class AccountNumberWatcher(
    private val activity: ManagePaymentsActivity
) {

    suspend fun onAccountNumberChanged(accountNumber: String) {
        if (activity.viewModel.validateBankAccNumber(BankDetailField.ACCOUNT_NUMBER, accountNumber)) {
            // Clearing error and then turning off isErrorEnabled removes the error row; the flag
            // is only written when it is set.
            activity.managePaymentsBinding.includePayment.accountNumberLayout.run {
                error = null
                if (isErrorEnabled)
                    isErrorEnabled = false
            }
        } else {
            // An invalid number gets a warning text built from the incorrect account number
            // string.
            activity.managePaymentsBinding.includePayment.accountNumberLayout.error = createWarningText(
                activity,
                activity.getString(R.string._incorrect_account_number), null
            )
        }
    }
}
