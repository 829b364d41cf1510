/*
 * Holds captain, vice-captain and a non-null VideoPoolUIModel list under the same JSON keys as
 * TeamDetailsResponse, with no defaults.
 */
package team

import com.drabetia.tube11.create_team.apis.models.VideoPoolUIModel
import com.google.gson.annotations.SerializedName

data class TeamPreviewDetailsUI(
    @SerializedName(value = "captain")
    val captain: String?,

    @SerializedName(value = "team")
    val team: List<VideoPoolUIModel>,

    @SerializedName(value = "vice_captain")
    val viceCaptain: String?
)
