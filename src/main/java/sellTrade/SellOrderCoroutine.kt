/*
 * Submits a sell order request through sellTradeUseCase and writes each response to
 * sellTradeDataState as UiState.Success. Non-cancellation failures are wrapped in an ApiException
 * and turned into a BetterError. ErrorLiveDataUtil posts it to that same sellTradeDataState, so
 * success and error share one holder.
 */
package sellTrade

import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil
import com.drabetia.home.sell_trade.viewmodel.SellTradesViewModel
import com.drabetia.template.BetterError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import opinion.models.SellOrderRequest
import opinion.models.SellOrderResponse
import result.UiState

class SellOrderCoroutine(private val viewModel: SellTradesViewModel,private val sellRequest: SellOrderRequest) {

    suspend fun execute() {
        try {
            val eventPricingFlow = viewModel.sellTradeUseCase.sellOrder(sellRequest)
            eventPricingFlow.collect(SellOrderResultCollector(viewModel))
        }catch (e: CancellationException) {
            throw e
        }catch (e: Exception) {
            val apiException = ApiException(e)
            ErrorLiveDataUtil.postError(
                BetterError(apiException.userMessage, apiException.errorCode, apiException.title),
                viewModel.sellTradeDataState
            )
        }
    }

    class SellOrderResultCollector(private val viewModel: SellTradesViewModel) :
        FlowCollector<SellOrderResponse> {
        override suspend fun emit(value: SellOrderResponse) {
            viewModel.sellTradeDataState.value = UiState.Success(value)
        }
    }
}
