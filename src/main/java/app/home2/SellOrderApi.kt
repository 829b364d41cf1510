/*
 * Retrofit interface for sell orders: metadata lookup, order submission and status check, each a
 * suspend call returning the parsed body.
 */
package app.home2

import com.drabetia.home.model.SellOrderMetaDataResponse
import opinion.models.SellOrderRequest
import opinion.models.SellOrderResponse
import opinion.models.SellOrderStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SellOrderApi {
    /**
     * Retrofit drops a null eventId or choice from the URL rather than sending an empty value.
     */
    @GET("sell_order/metadata")
    suspend fun getSellOrderMetaData(
        @Query("event_id") eventId: String?,
        @Query("choice") choice: String?
    ): SellOrderMetaDataResponse

    @POST("sell_order")
    suspend fun postSellOrder(@Body sellOrder: SellOrderRequest): SellOrderResponse

    /**
     * A null opinionId likewise omits the opinion_id parameter entirely.
     */
    @GET("sell_order/status")
    suspend fun getSellOrderStatus(@Query("opinion_id") opinionId: String?): SellOrderStatus
}
