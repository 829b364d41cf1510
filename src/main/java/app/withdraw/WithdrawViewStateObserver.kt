package app.withdraw

import androidx.lifecycle.Observer

/*WithdrawViewStateObserver: forwards withdraw view states to the WithdrawActivityView
 */
class WithdrawViewStateObserver(
    private val view: WithdrawActivityView
) : Observer<WithdrawViewState> {

    /*onChanged:  calls the view method matching the new state
    * @param withDrawViewState - new withdraw view state
    */
    override fun onChanged(withDrawViewState: WithdrawViewState) {
        // Each WithdrawViewState subclass maps to one view call, so a new state needs its own
        // branch here.
        when (withDrawViewState) {
            is WithdrawViewState.Loading -> {
                view.showLoading()
            }
            is WithdrawViewState.Details -> {
                view.showDetails(withDrawViewState.details)
            }
            is WithdrawViewState.WithdrawError -> {
                // Both error states pass a nullable ApiException through, so the view must accept
                // null.
                view.showWithdrawError(withDrawViewState.error)
            }
            is WithdrawViewState.WithdrawSuccess -> {
                view.showWithdrawSuccess(withDrawViewState.response)
            }
            is WithdrawViewState.DetailsError -> {
                view.showDetailsError(withDrawViewState.error)
            }
        }
    }
}
