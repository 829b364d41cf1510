/*
 * Checks a user name against a pattern and stores the result for the form check. It then shows or
 * clears the field's error.
 */
package app.payments.inject

import app.payments3.BankDetailField
import app.text.ViewUtils
import com.drabetia.payments.ui.ManagePaymentsActivity
import com.drabetia.prod.R
import java.util.regex.Pattern

internal suspend fun ManagePaymentsActivity.validateUserName(userName: String) {
    // The whole string must match: one non-whitespace character, then only letters and whitespace.
    // "1John" passes, but " John" and "" fail.
    val isValid = Pattern.matches("[^\\s][a-zA-Z\\s]*$", userName)
    viewModel.run {
        fieldValidityMap[BankDetailField.USER_NAME] = isValid
        validateForm()
    }
    if (isValid) {
        this.managePaymentsBinding.includePayment.userNameLayout.apply {
            error = null
            if (isErrorEnabled) setErrorEnabled(false)
        }
    } else {
        this.managePaymentsBinding.includePayment.userNameLayout.error =
            ViewUtils.createWarningText(this, getString(R.string._incorrect_user_name), null)
    }
}
