package team

import com.drabetia.tube11.create_team.apis.models.VideoPool
import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null, so callers must handle a missing team or captain.
 */
data class TeamDetailsResponse(
    @b_2(value = "captain")
    var captain: String? = null,

    @b_2(value = "team")
    var team: List<VideoPool>? = null,

    @b_2(value = "vice_captain")
    var viceCaptain: String? = null,
)
