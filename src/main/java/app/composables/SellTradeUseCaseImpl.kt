/*
 * Turns each SellOrderApi call into a cold Flow that emits one response and completes. flowOn runs
 * the API call on the io dispatcher, while collectors keep their own context. Nothing runs until
 * the flow is collected, and each new collection repeats the request. An exception from the API
 * ends the flow with that error.
 */
package app.composables

import app.home2.SellOrderApi
import opinion.models.SellOrderResponse
import opinion.models.SellOrderStatus
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import opinion.models.SellOrderRequest

/**
 * Each call emits the single API response, run on the io dispatcher.
 */
class SellTradeUseCaseImpl(
    private val coroutineDispatcher: CoroutineDispatcherProvider,
    private val sellTradeApiService: SellOrderApi,
) : SellTradeUseCase {

    override fun sellOrderStatus(opinionId: String): Flow<SellOrderStatus> =
        flow {
            emit(sellTradeApiService.getSellOrderStatus(opinionId))
        }.flowOn(coroutineDispatcher.io)

    override fun sellOrder(request: SellOrderRequest): Flow<SellOrderResponse>  =
        flow {
            emit(sellTradeApiService.postSellOrder(request))
        }.flowOn(coroutineDispatcher.io)
}
