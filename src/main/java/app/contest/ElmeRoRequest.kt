package app.contest

import com.google.gson.annotations.SerializedName

/**
 * Body of the join-contest call: the contest, its league and the team that joins.
 */
data class ElmeRoRequest(
    @SerializedName("contest_id") val contestId: String,
    @SerializedName("league_id") val leagueId: String,
    @SerializedName("team_id") val squadId: String,
)
