package missions2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields as MissionInfo, but id is private here; id and deeplink may be null.
 */
data class MissionHistoryInfo(
    @b_2("id") private val id: String?,
    @b_2("type") private val type: String,
    @b_2("price_range") val priceRange: String,
    @b_2("name") val name: String,
    @b_2("deeplink") private val deeplink: String?,
)
