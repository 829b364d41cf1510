/*
 * Request body for creating an opinion, serialized by Gson. Each property maps to its snake_case
 * JSON key, and liquidity goes out as the nullable shown_available_qty.
 */
package app.opinion

import com.google.gson.annotations.SerializedName

data class CreateOpinionBody(
    @SerializedName("choice") val choice: String,
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("value") val value: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("ltp_yes")val ltpYes: Double,
    @SerializedName("shown_available_qty") val liquidity : Int?
)
