/*
 * Content lambda for the payment method LazyColumn: it emits four items in a fixed order, UPI,
 * wallet, card and net banking, each built from the same activity and view model. The items have
 * no keys, so each one is identified by its position; reordering these calls changes which content
 * sits in each slot.
 */
package app.payments.inject

import android.app.Activity
import com.drabetia.payments.ui.viewmodel.PaymentMethodViewModel
import androidx.compose.foundation.lazy.LazyListScope

internal class PaymentMethodLazyColumn(private val activity: Activity, private val viewModel: PaymentMethodViewModel) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.run {
            item {
                UpiItemContent(
                    activity,
                    viewModel
                )
            }
            item {
                WalletItemContent(
                    activity,
                    viewModel
                )
            }
            item {
                CardItemContent(
                    activity,
                    viewModel
                )
            }
            item {
                NetBankingItemContent(
                    activity,
                    viewModel
                )
            }
        }
    }
}
