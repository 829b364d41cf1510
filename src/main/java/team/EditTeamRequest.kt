/*
 * Gson request body for editing a team: the create fields plus a nullable team id, serialized
 * under the key "id".
 */
package team

import com.google.gson.annotations.SerializedName

data class EditTeamRequest(
    @SerializedName("id")
    private val teamId: String?,
    @SerializedName("captain")
    private val captain: String,
    @SerializedName("league_id")
    private val leagueId: String,
    @SerializedName("vice_captain")
    private val viceCaptain: String,
    @SerializedName("videos")
    private val videos: List<String>,
)
