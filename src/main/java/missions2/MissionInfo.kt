/*
 * Gson model for the item a mission points to; id, name and priceRange are public, while type and
 * deeplink stay private.
 */
package missions2

import com.google.gson.annotations.SerializedName

data class MissionInfo(
    @SerializedName("id") val id: String?,
    @SerializedName("type") private val type: String,
    @SerializedName("price_range") val priceRange: String,
    @SerializedName("name") val name: String,
    @SerializedName("deeplink") private val deeplink: String?,
)
