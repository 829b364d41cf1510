/*
 * Gson model of team details: captain, vice-captain and a VideoPool list read from "team". Each
 * field defaults to null.
 */
package team

import com.drabetia.tube11.create_team.apis.models.VideoPool
import com.google.gson.annotations.SerializedName

data class TeamDetailsResponse(
    @SerializedName(value = "captain")
    var captain: String? = null,

    @SerializedName(value = "team")
    var team: List<VideoPool>? = null,

    @SerializedName(value = "vice_captain")
    var viceCaptain: String? = null,
)
