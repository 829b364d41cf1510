package missions2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike MissionHistoryInfo, id is public here; type and deeplink stay private.
 */
data class MissionInfo(
    @b_2("id") val id: String?,
    @b_2("type") private val type: String,
    @b_2("price_range") val priceRange: String,
    @b_2("name") val name: String,
    @b_2("deeplink") private val deeplink: String?,
)
