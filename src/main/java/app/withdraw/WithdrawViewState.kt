/*
 * Closed set of withdraw screen states: the details load and the withdraw request each publish
 * Loading first, then their own result or error state.
 */
package app.withdraw

import app.error.ApiException2 as ApiException
import id.wallet.WithdrawcoinResponseBody as WithdrawCoinResponseBody
import id.wallet.WithdrawDetailResponseBody

/*WithdrawViewState: states of the withdraw screen
 */
sealed class WithdrawViewState {
    /**
     * One shared instance, used by both requests.
     */
    object Loading : WithdrawViewState()

    class Details(val details: WithdrawDetailResponseBody) : WithdrawViewState()

    class DetailsError(val error: ApiException?) : WithdrawViewState()

    class WithdrawSuccess(val response: WithdrawCoinResponseBody) : WithdrawViewState()

    class WithdrawError(val error: ApiException?) : WithdrawViewState()
}
