/*
 * After each edit, copies the field's full text into binding.panCardDOBShow and then calls
 * KYCDetailsActivity.updateVerifyButtonState so the verify button reflects the new input.
 */
package app.payments.inject

import android.text.Editable
import android.text.TextWatcher
import com.drabetia.payments.ui.KYCDetailsActivity

class KycTextWatcher(private val activity: KYCDetailsActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        activity.binding.panCardDOBShow.text = editable.toString()
        KYCDetailsActivity.updateVerifyButtonState(activity)
    }
}
