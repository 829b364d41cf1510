/*
 * Wraps the JSON list of states under the key states.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class IndianStates(
	@SerializedName("states") var states: List<State>
)
