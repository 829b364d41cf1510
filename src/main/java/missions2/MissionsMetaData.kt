/*
 * Gson model for the user's state in a mission. MissionDetailsKt parses missionProgress as a
 * number, treats null as "0", and scans milestones only when missionJoined is true.
 */
package missions2

import com.google.gson.annotations.SerializedName

data class MissionsMetaData(
    @SerializedName("mission_joined") val missionJoined: Boolean,
    @SerializedName("total_winnings") val totalWinnings: String,
    @SerializedName("current_winnings") val currentWinnings: String,
    @SerializedName("reward_progress") val rewardProgress: Map<String, Boolean>?, // map
    @SerializedName("mission_progress") val missionProgress: String?,
)
