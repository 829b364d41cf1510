package app.composables

import opinion.models.SellOrderResponse
import opinion.models.SellOrderStatus
import kotlinx.coroutines.flow.Flow
import opinion.models.SellOrderRequest

/**
 * Use case for placing sell orders and fetching their status.
 */
interface SellTradeUseCase {
    /**
     * Returns the sell order status for one opinion.
     */
    fun sellOrderStatus(opinionId: String): Flow<SellOrderStatus>

    fun sellOrder(request : SellOrderRequest): Flow<SellOrderResponse>
}
