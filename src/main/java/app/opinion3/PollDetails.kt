/*
 * Gson maps a poll_details object onto this class, and every field is nullable.
 */
package app.opinion3

import com.google.gson.annotations.SerializedName

/**
 * pollOutcome is typed Any, so Gson fills it with whatever JSON shape arrives, such as a string,
 * number, map or list, and callers must check its type.
 */
data class PollDetails(
    @SerializedName("base_price")
    val basePrice: Int?,
    @SerializedName("is_expired")
    val isExpired: Boolean?,
    @SerializedName("participation_fees")
    val participationFees: String?,
    @SerializedName("poll_id")
    val pollId: String?,
    @SerializedName("poll_image")
    val pollImage: String?,
    @SerializedName("poll_outcome")
    val pollOutcome: Any?,
    @SerializedName("poll_title")
    val pollTitle: String?
)
