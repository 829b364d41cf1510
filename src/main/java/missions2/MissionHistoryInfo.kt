/*
 * Gson model for the item a history entry refers to. It uses the same JSON keys as MissionInfo,
 * with id, type and deeplink kept private.
 */
package missions2

import com.google.gson.annotations.SerializedName

data class MissionHistoryInfo(
    @SerializedName("id") private val id: String?,
    @SerializedName("type") private val type: String,
    @SerializedName("price_range") val priceRange: String,
    @SerializedName("name") val name: String,
    @SerializedName("deeplink") private val deeplink: String?,
)
