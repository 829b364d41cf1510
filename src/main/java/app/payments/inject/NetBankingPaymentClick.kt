/*
 * Wraps the start of a net banking payment as a plain () -> Unit for use as onClick; each invoke
 * calls startPayment with PaymentMethodType.NetBanking.
 */
package app.payments.inject

import android.app.Activity
import com.drabetia.payments.ui.viewmodel.PaymentMethodViewModel
import app.payments3.PaymentMethodType

// ─── Net Banking ─────────────────────────────────────────────────
internal class NetBankingPaymentClick(private val activity: Activity, private val model: PaymentMethodViewModel) : () -> Unit {
    override fun invoke() = startPayment(activity, model, PaymentMethodType.NetBanking)
}
