/*
 * Wraps the start of a wallet payment as a plain () -> Unit for use as onClick; each invoke calls
 * startPayment with PaymentMethodType.Wallet.
 */
package app.payments.inject

import android.app.Activity
import com.drabetia.payments.ui.viewmodel.PaymentMethodViewModel
import app.payments3.PaymentMethodType

// ── Wallet ────────────────────────────────────────────────────────
internal class WalletPaymentClick(private val activity: Activity, private val model: PaymentMethodViewModel) : () -> Unit {
    override fun invoke() = startPayment(activity, model, PaymentMethodType.Wallet)
}
