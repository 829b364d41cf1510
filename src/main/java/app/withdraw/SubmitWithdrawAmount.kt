package app.withdraw

import analytics.WithdrawalType
import app.error.ApiException2 as ApiException
import id.wallet.WithdrawRequestBody
import com.drabetia.profile.withdraw.WithdrawViewModel

/*submitWithdrawAmount:  sends a manual withdraw request and publishes loading, success or error states
* @param withdrawAmount - amount to withdraw
*/
suspend fun WithdrawViewModel.submitWithdrawAmount(withdrawAmount: Int) {
    try {
        // Results go to events, not uiState, so they stay apart from the details states.
        withdrawState.value = WithdrawViewState.Loading
        // The amount is sent unchanged as withDrawCoins, and the request is always marked as a
        // manual withdrawal.
        val requestBody = WithdrawRequestBody(requestedCoins = withdrawAmount, phoneNo = user.getPhone(), userId = user.getCustomerId(), withdrawalType = WithdrawalType.MANUAL_WITHDRAW.name)
        profileUseCase.withdrawCoins(requestBody).collect { response ->
            withdrawState.value = WithdrawViewState.WithdrawSuccess(response)
        }
    } catch (e: Exception) {
        withdrawState.value = WithdrawViewState.WithdrawError(ApiException(e))
    }
}
