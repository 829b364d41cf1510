/*
 * Callback handed to TopAppBar in PaymentMethodScene; invoking it finishes the given activity.
 */
package app.payments.inject

import android.app.Activity

internal class FinishActivityAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
