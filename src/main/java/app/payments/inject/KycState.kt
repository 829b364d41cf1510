/*
 * A sealed KYC result with five cases: an empty singleton, fetched details, a verification
 * response, and failure or error cases whose ApiException2 may be null.
 */
package app.payments.inject

import com.drabetia.payments.ui.model.KYCDetailsResponse
import app.error.ApiException2
import app.wallet.KycVerificationResponse

sealed class KycState {
    object KycStateEmpty : KycState()
    class KycStateDetails(val kycDetailsResponse: KYCDetailsResponse) : KycState()
    class KycStateFailure(val failure: ApiException2?) : KycState()
    class KycStateVerified(val kycVerificationResponse: KycVerificationResponse) : KycState()
    class KycStateError(val error: ApiException2?) : KycState()
}
