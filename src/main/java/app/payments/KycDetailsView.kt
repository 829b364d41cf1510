/*
 * Screen contract for KYC withdrawal: show details, a withdraw result, loading, or an error as a
 * failure or a warning.
 */
package app.payments

import app.error.ApiException2
import app.wallet.KycVerificationResponse
import com.drabetia.payments.ui.model.KYCDetailsResponse

interface KycDetailsView {
    fun showWithdrawResult(response: KycVerificationResponse)

    fun showKycDetails(response: KYCDetailsResponse)

    fun showFailure(error: ApiException2?)
    fun showWarning(error: ApiException2?)

    fun showLoading()
}
