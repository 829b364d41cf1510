/*
 * The three states TopupPresenter handles; the sealed hierarchy keeps its when exhaustive.
 */
package payments.state

import app.account.WalletsResponse
import app.error.ApiException2

sealed class TopupViewState {
    object Idle : TopupViewState()
    class Wallets(val walletsResponse: WalletsResponse) : TopupViewState()
    class Failure(val data: ApiException2?) : TopupViewState()
}
