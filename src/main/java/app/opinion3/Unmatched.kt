/*
 * Gson maps one unmatched order onto this class, including whether it may still be cancelled and
 * the amount returned.
 */
package app.opinion3

import com.google.gson.annotations.SerializedName

/**
 * As in SellOrder, only isSettlementInProgress is non-nullable, and monetary values such as
 * totalInvestment and returnAmount arrive as strings.
 */
data class Unmatched(
    @SerializedName("is_settlement_in_progress")
    val isSettlementInProgress: Boolean,
    @SerializedName("choice")
    val choice: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("quantity")
    val quantity: String?,
    @SerializedName("total_investment")
    val totalInvestment: String?,
    @SerializedName("potential_win")
    val potentialWin: String?,
    @SerializedName("return_amount")
    val returnAmount: String?,
    @SerializedName("is_cancellable")
    val isCancellable: Boolean?,
    @SerializedName("is_cancelled")
    val isCancelled: Boolean?
)
