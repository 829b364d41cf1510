/*
 * LiveData observer that routes each HomeEvent to the matching HomeCallbacks method and ignores
 * any other event.
 */
package app.home2

import androidx.lifecycle.Observer

class PaymentBalanceObserver(
    private val paymentBalanceView: HomeCallbacks
) : Observer<HomeEvent> {
    override fun onChanged(viewState: HomeEvent) {
        when {
            // Dismissed is matched by equality, while the other events are matched by type so that
            // their data can be read.
            viewState == HomeEvent.Dismissed -> {
                paymentBalanceView.onRefresh()
            }
            viewState is HomeEvent.Loaded -> {
                paymentBalanceView.onPopupData(viewState.data)
            }
            viewState is HomeEvent.ReferralBonus -> {
                paymentBalanceView.onReferralBonus(viewState.referralBonus)
            }
        }
    }
}
