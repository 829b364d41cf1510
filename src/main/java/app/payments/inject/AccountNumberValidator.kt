/*
 * Checks an account number with the view model using the account-number mask, then clears or sets
 * the error on the confirm-account-number field.
 */
package app.payments.inject

import app.payments3.BankDetailField
import app.text.ViewUtils
import com.drabetia.payments.ui.ManagePaymentsActivity
import com.drabetia.prod.R

internal suspend fun ManagePaymentsActivity.validateAccountNumber(accountNumber: String) {
    if (this.viewModel.validateBankAccNumber(BankDetailField.ACCOUNT_NUMBER_MASK, accountNumber)) {
        this.managePaymentsBinding.includePayment.tietCnfmBankAccountNumber.apply {
            error = null
            // Clearing the error text leaves error mode on, so it is also switched off, but only
            // when it is currently enabled.
            if (isErrorEnabled) setErrorEnabled(false)
        }
    } else {
        this.managePaymentsBinding.includePayment.tietCnfmBankAccountNumber.error =
            ViewUtils.createWarningText(this, getString(R.string._incorrect_account_number), null)
    }
}
