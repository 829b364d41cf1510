/*
 * Gson body for cancelling an opinion on an event, sending choice, event id and value, with value
 * as a JSON number.
 */
package app.opinion3

import com.google.gson.annotations.SerializedName

data class OpinionCancelRequestBody(
    @SerializedName(value = "choice") val choice: String,
    @SerializedName(value = "event_id") val eventId: Int,
    @SerializedName(value = "value") val value: Int,
)
