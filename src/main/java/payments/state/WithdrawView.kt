/*
 * View operations invoked by WithdrawPresenter; showWithdrawResult receives a nullable failure
 * error.
 */
package payments.state

import app.error.ApiException2

interface WithdrawView {
    fun showWithdrawSuccess()
    fun hideLoading()
    fun showWithdrawResult(withdrawResult: ApiException2?)
    fun showWithdrawForm()
    fun showLoading()
}
