package com.drabetia.payments.ui.viewstate

import app.account.WalletsResponse
import app.error.ApiException2
import app.wallet.ReferralBonusResponse
import com.drabetia.payments.ui.model.BeneficiaryResponse
import com.drabetia.payments.ui.model.MineVoRelationResponse

/**
 * What each section of the wallet screen holds; the screen shows its content once the wallets,
 * the beneficiary and the status sections have loaded.
 */
sealed class PaymentBalanceViewState {
    object Initial : PaymentBalanceViewState()
    object Loading : PaymentBalanceViewState()
    object Success : PaymentBalanceViewState()
    class ApiError(val error: ApiException2) : PaymentBalanceViewState()
    class WalletsDetails(val wallets: WalletsResponse) : PaymentBalanceViewState()
    class BeneficiaryDetails(val beneficiary: BeneficiaryResponse) : PaymentBalanceViewState()
    class MineVoRelation(val response: MineVoRelationResponse?) : PaymentBalanceViewState()
    class ReferralSuccess(
        val response: ReferralBonusResponse,
        val openReferScreen: Boolean,
        val showPromotionalDialog: Boolean
    ) : PaymentBalanceViewState()
}
