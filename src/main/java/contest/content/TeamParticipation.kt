/*
 * Gson-mapped id and name of a team that was entered in a contest.
 */
package contest.content

import com.google.gson.annotations.SerializedName

data class TeamParticipation(
    @SerializedName("team_id")
    val teamId: String,
    @SerializedName("team_name")
    val teamName: String
)
