package app.withdraw

import app.error.ApiException2 as ApiException
import id.wallet.WithdrawcoinResponseBody as WithdrawCoinResponseBody
import id.wallet.WithdrawDetailResponseBody

/*WithdrawActivityView: view callbacks for the withdraw screen
 */
interface WithdrawActivityView {
    /*showDetailsError: show details Error
    * @param error - error
    */
    fun showDetailsError(error: ApiException?)

    /*showWithdrawSuccess: show withdraw success
    * @param response - WithdrawCoinResponseBody
    */
    fun showWithdrawSuccess(response: WithdrawCoinResponseBody)

    /*showWithdrawError: show withdraw Error
    * @param error - error
    */
    fun showWithdrawError(error: ApiException?)

    /*showLoading: show loading.
     */
    fun showLoading()

    /*showDetails: show details
    * @param details - WithdrawDetailResponseBody
    */
    fun showDetails(details: WithdrawDetailResponseBody)
}
