package app.onboarding.registration

import android.text.Editable
import android.text.TextWatcher
import com.drabetia.onboarding.registration.RegistrationActivity

class RegistrationTextWatcher(private val activity: RegistrationActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /* Not needed here but needed to override the beforeTextChanged method */
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        /* Not needed here but needed to override the onTextChanged method */
    }

    /**
     * Shows the apply button only for text with a non-whitespace character; empty or
     * whitespace-only input hides it. A null editable leaves visibility unchanged.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            if (!(editable.toString().isBlank() || editable.toString().length == 0)
            ) {
                RegistrationActivity.setApplyButtonVisible(activity, true)
            } else {
                RegistrationActivity.setApplyButtonVisible(activity, false)
            }
        }
    }
}
