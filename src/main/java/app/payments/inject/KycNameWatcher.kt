/*
 * Watches a KYC text field: after each edit it copies the text into the panCardNoShow view, then
 * asks KYCDetailsActivity to refresh its verify button, in that order.
 */
package app.payments.inject

import android.text.Editable
import android.text.TextWatcher
import com.drabetia.payments.ui.KYCDetailsActivity

class KycNameWatcher(private val activity: KYCDetailsActivity) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        activity.binding.panCardNoShow.text = editable
        KYCDetailsActivity.updateVerifyButtonState(activity)
    }
}
