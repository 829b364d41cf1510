package contest.content

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both teamId and teamName are required; neither is nullable here.
 */
data class TeamParticipation(
    @b_2("team_id")
    val teamId: String,
    @b_2("team_name")
    val teamName: String
)
