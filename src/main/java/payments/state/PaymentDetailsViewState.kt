/*
 * Closed set of states for a payment details screen: loading and idle singletons, a failure
 * carrying a possibly null error, and result states that each wrap one response type.
 */
package payments.state

import app.account.WalletsResponse
import app.error.ApiException2
import app.wallet.ReferralBonusResponse
import com.drabetia.payments.ui.model.BeneficiaryResponse
import com.drabetia.payments.ui.model.MineVoRelationResponse

sealed class PaymentDetailsViewState {
    object Loading : PaymentDetailsViewState()
    class Beneficiary(val beneficiaryResponse: BeneficiaryResponse) : PaymentDetailsViewState()
    class Wallets(val walletsResponse: WalletsResponse) : PaymentDetailsViewState()
    object Idle : PaymentDetailsViewState()
    class Failure(val error: ApiException2?) : PaymentDetailsViewState()
    /**
     * Carries the bonus response together with two independent flags, so a receiver gets all three
     * in one emission.
     */
    class ReferralBonus(val referalBonusResponse: ReferralBonusResponse, val isReferralEnabled: Boolean, val isBonusEnabled: Boolean) : PaymentDetailsViewState()
    class MineVo(val mineVoRelationResponse: MineVoRelationResponse) : PaymentDetailsViewState()
}
