package app.daltetia

import com.google.gson.annotations.SerializedName

/**
 * A team returned by the teams API.
 *
 * @property captain Captain of the team
 * @property viceCaptain Vice captain of the team
 * @property hasUserParticipatedWithTeam Show if the team played in a contest or not.
 */
data class MyTeamModel(
   @SerializedName("captain") val captain: Captain,
   @SerializedName("id") val id: String,
   @SerializedName("name") val name: String?,
   @SerializedName("total_videos") val totalVideos: Int,
   @SerializedName("vice_captain") val viceCaptain: ViceCaptain,
   @SerializedName("has_user_participated_with_team")
   val hasUserParticipatedWithTeam: Boolean,
   @SerializedName("star_score") val starScore: String?
)
