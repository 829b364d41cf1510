package app.contest

import com.google.gson.annotations.SerializedName

/**
 * The joined contest, as the join call answers it.
 */
data class ElmeRoResponse(
    @SerializedName("type") val type: String?,
    @SerializedName("pool_prize") val poolPrize: String?,
    @SerializedName("max_spots") val maxSpots: String?,
)
