/*
 * Operations TopupPresenter calls; showTopupResult receives the failure's error, possibly null.
 */
package payments.state

import app.account.WalletsResponse
import app.error.ApiException2

interface TopupView {
    fun hideLoading()
    fun showTopupResult(topupResult: ApiException2?)
    fun showWallets(wallets: WalletsResponse)
}
