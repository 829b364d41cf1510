/*
 * Gson serializes this poll order body using snake_case keys. By default Gson leaves null fields
 * out of the JSON. frontendPercentage is the only read-only field. The custom toString labels it
 * frontEndSelectedPercentage, so logs will show that name instead of the JSON key.
 */
package app.poll.request

import com.google.gson.annotations.SerializedName

data class CreatePollRequest(
	@SerializedName("base_price")
	var basePrice: Int?,
	@SerializedName("option_id")
	var optionId: String?,
	@SerializedName("order_price")
	var orderPrice: Int?,
	@SerializedName("poll_id")
	var pollId: Int?,
	@SerializedName("quantity")
	var quantity: Int?,
	@SerializedName("frontend_potential_win")
	var frontendPotentialWin: Double?,
	@SerializedName("frontend_percentage")
	val frontendPercentage: Double?
	) {
	override fun toString(): String {
		return "CreatePollRequest(basePrice=$basePrice, optionId=$optionId, orderPrice=$orderPrice, pollId=$pollId, quantity=$quantity, frontendPotentialWin=$frontendPotentialWin, frontEndSelectedPercentage=$frontendPercentage)"
	}
}
