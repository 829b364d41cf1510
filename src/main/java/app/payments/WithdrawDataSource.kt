package app.payments

import app.wallet.KycVerificationRequestBody

interface WithdrawDataSource {

    /**
     * Both return Any?, so callers must cast and handle null themselves.
     */
    fun loadWithdrawOptions(): Any?

    fun requestWithdraw(verificationRequest: KycVerificationRequestBody): Any?

}
