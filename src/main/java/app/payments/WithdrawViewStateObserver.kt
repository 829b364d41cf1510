/*
 * Forwards each KycState update to a KycDetailsView with exactly one view call per state. Details
 * and verified results pass their payloads through, error-type states carry their error, and the
 * empty state means loading.
 */
package app.payments

import androidx.lifecycle.Observer
import app.payments.inject.KycState
import app.payments.inject.KycState.KycStateDetails
import app.payments.inject.KycState.KycStateEmpty
import app.payments.inject.KycState.KycStateError
import app.payments.inject.KycState.KycStateFailure
import app.payments.inject.KycState.KycStateVerified

class WithdrawViewStateObserver(private val kycDetailsActivityView: KycDetailsView) : Observer<KycState> {

    override fun onChanged(withdrawViewState: KycState) {

        when (withdrawViewState) {
            is KycStateDetails -> kycDetailsActivityView.showKycDetails(withdrawViewState.kycDetailsResponse)
            is KycStateVerified -> kycDetailsActivityView.showWithdrawResult(withdrawViewState.kycVerificationResponse)
            is KycStateError -> kycDetailsActivityView.showFailure(withdrawViewState.error)
            is KycStateFailure -> kycDetailsActivityView.showWarning(withdrawViewState.failure)
            // KycStateEmpty is matched by equality with its single instance, not by an is check.
            KycStateEmpty -> kycDetailsActivityView.showLoading()
        }
    }
}
