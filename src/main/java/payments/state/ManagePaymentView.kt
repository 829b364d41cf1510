/*
 * Display operations the presenter drives; both error methods accept a nullable exception, so
 * implementations must cope with a missing error.
 */
package payments.state

import app.error.ApiException2
import app.wallet.IfscDetailsResponseBody

interface ManagePaymentView {
    fun showIfscDetails(ifscDetails: IfscDetailsResponseBody)
    fun showPaymentError(error: ApiException2?)
    fun setEnabled(enabled: Boolean)
    fun showIfscError(error: ApiException2?)
    fun showLoading()
    fun hideLoading()
    fun navigateToSuccess()
}
