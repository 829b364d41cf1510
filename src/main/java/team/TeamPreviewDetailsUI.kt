package team

import com.drabetia.tube11.create_team.apis.models.VideoPoolUIModel
import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike TeamDetailsResponse, team here is a non-null list, while captain and viceCaptain stay
 * nullable.
 */
data class TeamPreviewDetailsUI(
    @b_2(value = "captain")
    val captain: String?,

    @b_2(value = "team")
    val team: List<VideoPoolUIModel>,

    @b_2(value = "vice_captain")
    val viceCaptain: String?
)
