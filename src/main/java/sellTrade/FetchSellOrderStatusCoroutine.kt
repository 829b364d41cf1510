/*
 * Fetches the status of a sell order and publishes each emitted status to the view model's
 * statusState as UiState.Success. Failures other than cancellation are wrapped in an ApiException.
 * Its message, code and title go as a BetterError to ErrorLiveDataUtil along with statusState.
 */
package sellTrade

import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil
import com.drabetia.home.sell_trade.viewmodel.SellTradesStatusViewModel
import com.drabetia.template.BetterError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import opinion.models.SellOrderStatus
import result.UiState

class FetchSellOrderStatusCoroutine(private val viewModel: SellTradesStatusViewModel) {

    suspend fun execute() {
        try {
            // messageState is read once, when the request starts, so later changes to it do not
            // affect this fetch.
            val sellOrderStatusFlow = viewModel.sellTradeUseCase.sellOrderStatus(viewModel.messageState.value)
            sellOrderStatusFlow.collect(SellOrderStatusCollector(viewModel))
        }catch (e: CancellationException) {
            throw e
        }catch (e: Exception) {
            val apiException = ApiException(e)
            ErrorLiveDataUtil.postError(
                BetterError(apiException.userMessage, apiException.errorCode, apiException.title),
                viewModel.statusState
            )
        }
    }

    class SellOrderStatusCollector(private val viewModel: SellTradesStatusViewModel) :
        FlowCollector<SellOrderStatus> {
        override suspend fun emit(value: SellOrderStatus) {
            viewModel.statusState.value = UiState.Success(value)
        }
    }

}
