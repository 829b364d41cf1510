/*
 * Gson model for a page of mission history; next is public, while count and previous stay private.
 */
package missions2

import com.google.gson.annotations.SerializedName

data class MissionsHistory(
    @SerializedName("count") private val count: Int,
    @SerializedName("next") val next: String?,
    @SerializedName("previous") private val previous: String?,
    @SerializedName("results") val results: List<MissionHistoryItem>
)
