package missions2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to an empty string, so a tab can be built with no arguments.
 */
data class MissionTab(
    @b_2("mission_id") val missionId: String = "",
    @b_2("title") val title: String = "",
    @b_2("mission_title") private val missionTitle: String = "",
)
