/*
 * Forwards each observed TopupViewState to TopupView: Idle hides loading, Failure passes its
 * nullable error, and Wallets passes the wallet response.
 */
package payments.state

import androidx.lifecycle.Observer

class TopupPresenter(private val topupView: TopupView) : Observer<TopupViewState> {

    override fun onChanged(topupViewState: TopupViewState) {
        when (topupViewState) {
            TopupViewState.Idle -> topupView.hideLoading()
            is TopupViewState.Failure -> topupView.showTopupResult(topupViewState.data)
            is TopupViewState.Wallets -> topupView.showWallets(topupViewState.walletsResponse)
        }
    }
}
