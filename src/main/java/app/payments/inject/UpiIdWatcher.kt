/*
 * Keeps the UPI state of WithdrawEarningsActivity in step with the UPI ID field: after each edit
 * it sets isUpiValid and then enables or disables the withdraw button.
 */
package app.payments.inject

import android.text.Editable
import android.text.TextWatcher
import com.drabetia.payments.ui.WithdrawEarningsActivity

class UpiIdWatcher(private val activity: WithdrawEarningsActivity) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

    /**
     * Callback fired when the user edits the UPI ID text.
     * Validates the UPI format and enables/disables the withdraw button accordingly.
     */
    override fun afterTextChanged(editable: Editable?) {
        // Only null or empty text takes this branch; text made only of spaces goes to the pattern
        // check below and is judged by upiPattern.
        if (editable.isNullOrEmpty() && editable.isNullOrBlank()) {
            activity.isUpiValid = false
            activity.disableWithdrawButton()
        } else {
            val upiId = editable.toString()
            activity.isUpiValid = activity.viewModel.upiPattern.matcher(upiId).matches()
            // The button is enabled only when the ID matches upiPattern and
            // activity.hasAmountError, which WithdrawAmountWatcher sets, is true. For example, a
            // matching ID while hasAmountError is false still leaves the button disabled.
            if (activity.isUpiValid && activity.hasAmountError) {
                activity.enableWithdrawButton()
            } else {
                activity.disableWithdrawButton()
            }
        }
    }
}
