/*
 * Wraps the start of a card payment as a plain () -> Unit so an option composable can pass it as
 * onClick; each invoke calls startPayment with PaymentMethodType.Card.
 */
package app.payments.inject

import android.app.Activity
import com.drabetia.payments.ui.viewmodel.PaymentMethodViewModel
import app.payments3.PaymentMethodType

// ─── Cards ───────────────────────────────────────────────────────
internal class CardPaymentClick(private val activity: Activity, private val model: PaymentMethodViewModel) : () -> Unit {
    override fun invoke() = startPayment(activity, model, PaymentMethodType.Card)
}
