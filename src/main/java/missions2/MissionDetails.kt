package missions2

import com.google.gson.annotations.SerializedName as b_2

/**
 * missionTitle and participationFees are private; rewards.maxCount and
 * userMetadata.missionProgress drive the milestone helpers in MissionDetailsKt.
 */
data class MissionDetails(
    @b_2("mission_id") val missionId: String,
    @b_2("mission_title") private val missionTitle: String,
    @b_2("participation_fees") private val participationFees: String,
    @b_2("end_date") val endDate: String,
    @b_2("rewards") val rewards: MissionRewards,
    @b_2("info") val info: MissionInfo, // object
    @b_2("potential_win") val potentialWin: Int,
    @b_2("user_metadata") val userMetadata: MissionsMetaData // object
)
