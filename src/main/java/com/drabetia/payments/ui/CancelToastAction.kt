/*
 * Callback for a cancelled payment that shows the top-up-cancelled string as a toast over the
 * payment activity.
 */
package com.drabetia.payments.ui

import com.drabetia.prod.R
import app.text.ViewUtils

class CancelToastAction(private val activity: PaymentMethodActivity) : () -> Unit {
    override fun invoke() {
        ViewUtils.showToast(activity, activity.getString(R.string._top_up_cancelled))
    }
}
