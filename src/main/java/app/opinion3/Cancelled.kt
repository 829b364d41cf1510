/*
 * Gson model for the cancelled part of a position: a non-null settlement flag, and the choice,
 * value, quantity and money amounts kept as nullable strings.
 */
package app.opinion3

import com.google.gson.annotations.SerializedName

data class Cancelled(
    @SerializedName(value = "is_settlement_in_progress") var isSettlementInProgress: Boolean,
    @SerializedName(value = "choice") var choice: String?,
    @SerializedName(value = "quantity") var quantity: String?,
    @SerializedName(value = "return_amount") var returnAmount: String?,
    @SerializedName(value = "total_investment") var totalInvestment: String?,
    @SerializedName(value = "value") var value: String?,
)
