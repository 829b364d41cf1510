/*
 * Gson model for one mission's details, combining reward milestones, item info and the user's
 * progress. The extension functions in MissionDetailsKt derive milestone targets and rewards from
 * rewards and userMetadata.
 */
package missions2

import com.google.gson.annotations.SerializedName

data class MissionDetails(
    @SerializedName("mission_id") val missionId: String,
    @SerializedName("mission_title") private val missionTitle: String,
    @SerializedName("participation_fees") private val participationFees: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("rewards") val rewards: MissionRewards,
    @SerializedName("info") val info: MissionInfo, // object
    @SerializedName("potential_win") val potentialWin: Int,
    @SerializedName("user_metadata") val userMetadata: MissionsMetaData // object
)
