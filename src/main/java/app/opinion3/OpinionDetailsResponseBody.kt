/*
 * Gson maps an event's details response onto this class, grouping the user's orders into
 * cancelled, matched, unmatched and sell lists beside the event fields.
 */
package app.opinion3

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any list or field may be absent and callers must handle null.
 */
data class OpinionDetailsResponseBody(
    @SerializedName("CANCELLED")
    val cancelled: List<Cancelled>?,
    @SerializedName("MATCHED")
    val matched: List<Matched>?,
    @SerializedName("UNMATCHED")
    val unmatched: List<Unmatched>?,
    @SerializedName("SELL")
    val sell: List<SellOrder>?,
    @SerializedName("event_id")
    val eventId: String?,
    @SerializedName("event_image")
    val eventImage: String?,
    @SerializedName("event_title")
    val eventTitle: String?,
    @SerializedName("event_value")
    val eventValue: String?,
    @SerializedName("is_expired")
    val isExpired: Boolean?
)
