package opinion.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All quantities and the first opinion id default to null until set.
 */
data class SellOrderResponse(
    @b_2("complimentary_opinions_quantity")
    var complimentaryOpinionsQuantity: Int? = null,

    @b_2("sell_order_first_opinion_id")
    var sellOrderFirstOpinionId: String? = null,

    @b_2("sell_order_logs_quantity")
    var sellOrderLogsQuantity: Int? = null,

    @b_2("sell_order_opinion_quantity")
    var sellOrderOpinionQuantity: Int? = null,
)
