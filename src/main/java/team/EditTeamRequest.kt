package team

import com.google.gson.annotations.SerializedName as b_2

/**
 * These are the same fields as CreateTeamRequest, plus a nullable teamId under "id".
 */
data class EditTeamRequest(
    @b_2("id")
    private val teamId: String?,
    @b_2("captain")
    private val captain: String,
    @b_2("league_id")
    private val leagueId: String,
    @b_2("vice_captain")
    private val viceCaptain: String,
    @b_2("videos")
    private val videos: List<String>,
)
