/*
 * Checks an IFSC code as the user types, stores the result in the view model's field validity map
 * and revalidates the form, then updates the field error. A bank details lookup runs in the view
 * model scope only for a valid code.
 */
package app.payments.inject

import app.payments3.BankDetailField
import app.text.ViewUtils.createWarningText
import com.drabetia.payments.ui.ManagePaymentsActivity
import com.drabetia.prod.R
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.payments.async.BankDetailsCoroutine
import androidx.lifecycle.viewModelScope
import payments.state.ManagePaymentViewState

class IfscCodeWatcher(
    private val activity: ManagePaymentsActivity
) {

    suspend fun onIfscCodeChanged(ifscCode: String) {
        val codeRegex = "[A-Z0-9]+"
        // Pattern.matches needs the whole string to match, so only uppercase letters and digits
        // pass; for example AB12 passes, ab12 fails, and an empty string fails because the plus
        // needs at least one character.
        val isValid = Pattern.matches(codeRegex, ifscCode)
        activity.viewModel.fieldValidityMap.put(BankDetailField.IFSC_CODE, isValid)
        // The form is revalidated before any early return, so the form state also reflects invalid
        // codes.
        activity.viewModel.validateForm()
        if (isValid) {
            activity.managePaymentsBinding.includePayment.ifscLayout.run {
                error = null
                if (isErrorEnabled)
                    isErrorEnabled = false
            }
        } else {
            activity.managePaymentsBinding.includePayment.ifscLayout.error =
                createWarningText(activity, activity.getString(R.string._incorrect_ifsc), null)
            // Invalid input stops here, so no lookup is started.
            return
        }

        // Bank details are looked up only once the code has exactly 11 characters.
        if (ifscCode.length != 11) return

        with(activity.viewModel) {
            // The state is reset to Idle before the lookup coroutine starts.
            uiState.value = ManagePaymentViewState.Idle
            viewModelScope.launch {
                BankDetailsCoroutine(this@with, ifscCode).execute()
            }
        }
    }
}
