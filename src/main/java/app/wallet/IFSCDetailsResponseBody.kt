/*
 * Gson model of the bank, city, state and branch returned for an IFSC code, each defaulting to
 * empty.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class IfscDetailsResponseBody(
    @SerializedName("bank") val bank: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("state") val state: String = "",
    @SerializedName("branch") val branch: String = "",
)
