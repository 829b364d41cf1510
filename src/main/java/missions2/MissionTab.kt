/*
 * Gson model for one mission entry in a list; the empty-string defaults apply when an instance is
 * built in code without arguments.
 */
package missions2

import com.google.gson.annotations.SerializedName

data class MissionTab(
    @SerializedName("mission_id") val missionId: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("mission_title") private val missionTitle: String = "",
)
