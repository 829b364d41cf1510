/*
 * Closed set of screen states for the beneficiary-management flow. Stateless cases are singletons,
 * while Loading is a fieldless class, so every Loading emission is a new instance.
 */
package payments.state

import app.error.ApiException2
import app.wallet.IfscDetailsResponseBody

sealed class ManagePaymentViewState {
    object Idle : ManagePaymentViewState()
    class Enabled(val enabled: Boolean) : ManagePaymentViewState()
    class PaymentError(val data: ApiException2?) : ManagePaymentViewState()
    class IfscError(val data: ApiException2?) : ManagePaymentViewState()
    class Loading : ManagePaymentViewState()
    object BeneficiaryAdded : ManagePaymentViewState()
    class IfscDetailsLoaded(val ifscDetailsResponseBody: IfscDetailsResponseBody) : ManagePaymentViewState()
}
