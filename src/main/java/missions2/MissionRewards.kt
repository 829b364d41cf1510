/*
 * Gson model for a mission's reward scale, read by MissionDetailsKt.
 */
package missions2

import com.google.gson.annotations.SerializedName

data class MissionRewards(
    @SerializedName("type") private val type: String,
    @SerializedName("max_count") val maxCount: Int,
    @SerializedName("milestones") val milestones: Map<String, Int>,
)
