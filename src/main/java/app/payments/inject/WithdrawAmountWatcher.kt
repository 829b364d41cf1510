package app.payments.inject

import android.text.Editable
import android.text.TextWatcher
import com.drabetia.payments.ui.WithdrawEarningsActivity

class WithdrawAmountWatcher(private val activity: WithdrawEarningsActivity) : TextWatcher {
    /**
     * Only afterTextChanged reacts; the other two watcher callbacks do nothing.
     */
    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

    /**
     * Callback fired when the user edits the amount text.
     * Validates the amount against minimum thresholds and updates the breakup section.
     */
    override fun afterTextChanged(editable: Editable?) {
        val amount = editable.toString()
        if (amount.isNotEmpty() && !amount.isBlank()) {
            // The UPI check runs first, so a UPI amount of 8 fails here even though it would pass
            // the 5 limit. UPI needs at least 11; 10 is rejected.
            if ((activity.isUpiSelected() || activity.isUpiAlterSelected()) && amount.toLong() <= 10.0f) {
                // Min threshold for UPI methods
                activity.hasAmountError = false
                activity.disableWithdrawButton()
                activity.showMinAmountError()
            } else if (amount.toLong() <= 5.0f) {
                // Min threshold for other methods
                activity.hasAmountError = false
                activity.disableWithdrawButton()
                activity.showMinAmountError()
            } else {
                // This branch never enables the withdraw button itself. Enabling waits until
                // UpiIdWatcher finds a matching UPI ID.
                activity.hasAmountError = true
                activity.clearAmountError()
                activity.updateAmountBreakup(amount)
            }
        } else {
            // Empty or blank text clears the error display and leaves the button disabled.
            activity.hasAmountError = false
            activity.disableWithdrawButton()
            activity.resetAmountError()
        }
    }
}
