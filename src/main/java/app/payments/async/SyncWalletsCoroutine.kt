/*
 * Loads wallet status through getPaymentStatus. For each WalletsResponse it stores the total
 * balance on the user, then sets screenState to Wallets. Any exception instead sets screenState to
 * Failure wrapping an ApiException.
 */
package app.payments.async

import app.account.WalletsResponse
import app.error.ApiException2 as ApiException
import com.drabetia.payments.ui.viewmodel.TopupViewModel
import kotlinx.coroutines.flow.FlowCollector
import payments.state.TopupViewState

class SyncWalletsCoroutine(
    private val viewModel: TopupViewModel
) {
    suspend operator fun invoke() {
        try {
            viewModel.paymentDetailsUsecase.getPaymentStatus().collect(SyncWalletsCollector(viewModel))
        } catch (e: Exception) {
            viewModel.screenState.value = TopupViewState.Failure(ApiException(e))
        }
    }

    class SyncWalletsCollector(
        private val viewModel: TopupViewModel
    ) : FlowCollector<WalletsResponse> {

        override suspend fun emit(value: WalletsResponse) {

            // A null totalBalance leaves the stored balance unchanged, but the wallets are still
            // published. The balance is set first, so user already holds it when Wallets appears.
            value.totalBalance?.let {
                viewModel.user.setBalance(it)
            }

            viewModel.screenState.value = TopupViewState.Wallets(value)
        }
    }
}
