/*
 * Gson maps one sell order onto this class, carrying its quantities, prices, profit and loss as
 * strings.
 */
package app.opinion3

import com.google.gson.annotations.SerializedName

/**
 * isSettlementInProgress is the only non-nullable property, and the numeric amounts are strings,
 * so callers must parse them before doing any arithmetic.
 */
data class SellOrder(
    @SerializedName("is_settlement_in_progress")
    val isSettlementInProgress: Boolean,
    @SerializedName("choice")
    val choice: String?,
    @SerializedName("is_abandoned")
    val isAbandoned: Boolean?,
    @SerializedName("is_cancelled")
    val isCancelled: Boolean?,
    @SerializedName("potential_win")
    val potentialWin: String?,
    @SerializedName("quantity")
    val quantity: String?,
    @SerializedName("sell_price")
    val sellPrice: String?,
    @SerializedName("sold_quantity")
    val soldQuantity: String?,
    @SerializedName("total_investment")
    val totalInvestment: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("profit")
    val profit: String?,
    @SerializedName("loss")
    val loss: String?
)
