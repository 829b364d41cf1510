/*
 * Maps each observed WithdrawViewState to one WithdrawView call and keeps no state between
 * emissions.
 */
package payments.state

import androidx.lifecycle.Observer

class WithdrawPresenter(private val withdrawView: WithdrawView) : Observer<WithdrawViewState> {

    override fun onChanged(withdrawViewState: WithdrawViewState) {
        when(withdrawViewState) {
            WithdrawViewState.Idle -> {
                withdrawView.hideLoading()
            }
            is WithdrawViewState.Failure -> withdrawView.showWithdrawResult(withdrawViewState.data)
            is WithdrawViewState.WithdrawForm -> withdrawView.showWithdrawForm()
            WithdrawViewState.Success -> withdrawView.showWithdrawSuccess()
            WithdrawViewState.Loading -> withdrawView.showLoading()
        }
    }
}
