package app.poll.request

import com.google.gson.annotations.SerializedName as b_2

data class CreatePollRequest(
	@b_2("base_price")
	var basePrice: Int?,
	@b_2("option_id")
	var optionId: String?,
	@b_2("order_price")
	var orderPrice: Int?,
	@b_2("poll_id")
	var pollId: Int?,
	@b_2("quantity")
	var quantity: Int?,
	@b_2("frontend_potential_win")
	var frontendPotentialWin: Double?,
	@b_2("frontend_percentage")
	val frontendPercentage: Double?
	) {
	/**
	 * The text labels frontendPercentage as frontEndSelectedPercentage, while the serialized key
	 * stays frontend_percentage.
	 */
	override fun toString(): String {
		return "CreatePollRequest(basePrice=$basePrice, optionId=$optionId, orderPrice=$orderPrice, pollId=$pollId, quantity=$quantity, frontendPotentialWin=$frontendPotentialWin, frontEndSelectedPercentage=$frontendPercentage)"
	}
}
