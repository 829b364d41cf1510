/*
 * Same cancel body as OpinionCancelRequestBody, except that value is serialized as a JSON string.
 */
package app.opinion3

import com.google.gson.annotations.SerializedName

data class OpinionCancelRequestBodyNew(
    @SerializedName(value = "choice") val choice: String,
    @SerializedName(value = "event_id") val eventId: Int,
    @SerializedName(value = "value") val value: String,
)
