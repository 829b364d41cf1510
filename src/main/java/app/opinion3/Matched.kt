/*
 * Gson model for the matched part of a position: a settlement flag, and the choice, value,
 * quantity and money figures as nullable strings.
 */
package app.opinion3

import com.google.gson.annotations.SerializedName

data class Matched(
    @SerializedName(value = "is_settlement_in_progress") var isSettlementInProgress: Boolean,
    @SerializedName(value = "choice") var choice: String?,
    @SerializedName(value = "value") var value: String?,
    @SerializedName(value = "quantity") var quantity: String?,
    @SerializedName(value = "total_investment") var totalInvestment: String?,
    @SerializedName(value = "potential_win") var potentialWin: String?,
    @SerializedName(value = "profit") var profit: String?,
    @SerializedName(value = "loss") var loss: String?
)
