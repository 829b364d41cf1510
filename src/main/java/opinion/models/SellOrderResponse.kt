/*
 * Result of placing a sell order: opinion and log quantities, the first opinion's id and a
 * complimentary opinions count.
 */
package opinion.models

import com.google.gson.annotations.SerializedName

data class SellOrderResponse(
    @SerializedName("complimentary_opinions_quantity")
    var complimentaryOpinionsQuantity: Int? = null,

    @SerializedName("sell_order_first_opinion_id")
    var sellOrderFirstOpinionId: String? = null,

    @SerializedName("sell_order_logs_quantity")
    var sellOrderLogsQuantity: Int? = null,

    @SerializedName("sell_order_opinion_quantity")
    var sellOrderOpinionQuantity: Int? = null,
)
