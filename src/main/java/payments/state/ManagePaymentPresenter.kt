/*
 * Turns each ManagePaymentViewState it observes, as an androidx Observer, into exactly one call on
 * ManagePaymentView. The presenter keeps no state between emissions, so what the view shows
 * depends only on the latest state delivered.
 */
package payments.state

import androidx.lifecycle.Observer

class ManagePaymentPresenter(private val managePaymentView: ManagePaymentView) : Observer<ManagePaymentViewState> {

    override fun onChanged(managePaymentViewState: ManagePaymentViewState) {
        // The when covers every subclass of the sealed state, so adding a subclass forces a new
        // branch here. Singleton objects match by equality, and classes match by type so their
        // payload can be passed on.
        when (managePaymentViewState) {
            ManagePaymentViewState.Idle -> managePaymentView.hideLoading()
            is ManagePaymentViewState.Enabled -> managePaymentView.setEnabled(managePaymentViewState.enabled)
            is ManagePaymentViewState.PaymentError -> managePaymentView.showPaymentError(managePaymentViewState.data)
            is ManagePaymentViewState.IfscError -> managePaymentView.showIfscError(managePaymentViewState.data)
            is ManagePaymentViewState.IfscDetailsLoaded -> managePaymentView.showIfscDetails(managePaymentViewState.ifscDetailsResponseBody)
            is ManagePaymentViewState.Loading -> managePaymentView.showLoading()
            ManagePaymentViewState.BeneficiaryAdded -> managePaymentView.navigateToSuccess()
        }
    }
}
