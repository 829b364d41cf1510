/*
 * Gson model for one held choice. Unlike Matched and Cancelled, its money fields are nullable
 * Doubles, and the JSON key total_investment maps to the property investment.
 */
package app.opinion3

import com.google.gson.annotations.SerializedName

data class Choice(
    @SerializedName(value = "choice") var choice: String?,
    @SerializedName(value = "current_value") var currentValue: String?,
    @SerializedName(value = "date") var date: String?,
    @SerializedName(value = "total_investment") var investment: Double?,
    @SerializedName(value = "option_id") var optionId: String?,
    @SerializedName(value = "profit") var profit: Double?,
    @SerializedName(value = "return_amount") var returnAmount: Double?,
    @SerializedName(value = "loss") var loss: Double?,
    @SerializedName(value = "total_potential_win") var totalPotentialWin: Double?
)
