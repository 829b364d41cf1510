package missions2

import com.google.gson.annotations.SerializedName as b_2

/**
 * missionProgress is a numeric string; the milestone helpers read null as 0.
 */
data class MissionsMetaData(
    @b_2("mission_joined") val missionJoined: Boolean,
    @b_2("total_winnings") val totalWinnings: String,
    @b_2("current_winnings") val currentWinnings: String,
    @b_2("reward_progress") val rewardProgress: Map<String, Boolean>?, // map
    @b_2("mission_progress") val missionProgress: String?,
)
