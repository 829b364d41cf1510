package team

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is required and non-null; b_2 names use snake_case, like "league_id".
 */
data class CreateTeamRequest(
    @b_2("captain")
    private val captain: String,
    @b_2("league_id")
    private val leagueId: String,
    @b_2("vice_captain")
    private val viceCaptain: String,
    @b_2("videos")
    private val videos: List<String>,
)
