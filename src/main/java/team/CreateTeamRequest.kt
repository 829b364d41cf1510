package team

import com.google.gson.annotations.SerializedName

/**
 * Every field is required and non-null; SerializedName names use snake_case, like "league_id".
 */
data class CreateTeamRequest(
    @SerializedName("captain")
    private val captain: String,
    @SerializedName("league_id")
    private val leagueId: String,
    @SerializedName("vice_captain")
    private val viceCaptain: String,
    @SerializedName("videos")
    private val videos: List<String>,
)
