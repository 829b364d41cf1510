/*
 * Callback for a successful payment send: sets the payment activity's result to RESULT_OK and then
 * closes it.
 */
package com.drabetia.payments.ui

import android.app.Activity

class BackToResultAction(private val activity: PaymentMethodActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
