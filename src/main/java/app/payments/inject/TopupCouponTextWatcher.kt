/*
 * After each edit, moves the given editText's cursor to the end of its text, then has
 * TopupActivity refresh the top-up button.
 */
package app.payments.inject

import android.text.Editable
import android.text.TextWatcher
import com.drabetia.payments.ui.TopupActivity
import com.google.android.material.textfield.TextInputEditText

class TopupCouponTextWatcher(private val editText: TextInputEditText, private val activity: TopupActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // Not needed
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // Not needed
    }

    override fun afterTextChanged(editable: Editable?) {
        // For null or whitespace-only input the cursor stays where it is, but the button refresh
        // below still runs. For "AB", setSelection(2) places the cursor after B.
        if (editable != null && editable.isNotBlank()) {
            editText.text?.length?.let {
                editText.setSelection(it)
            }
        }
        activity.updateTopupButtonState()
    }
}
