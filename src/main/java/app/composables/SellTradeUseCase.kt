package app.composables

import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import kotlinx.coroutines.flow.Flow
import opinion.models.SellOrderRequest

/**
 * Use case for placing sell orders and fetching their status.
 */
interface SellTradeUseCase {
    /**
     * Returns the sell order status for one opinion, wrapped in BaseResponse.
     */
    fun sellOrderStatus(opinionId: String): Flow<BaseResponse<ZenveRioModel>>

    fun sellOrder(request : SellOrderRequest): Flow<BaseResponse<SellOrderStatusResponseModel>>
}
