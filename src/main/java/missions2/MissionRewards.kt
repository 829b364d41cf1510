package missions2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Milestone keys are percentages of maxCount and must parse as floats for the helpers.
 */
data class MissionRewards(
    @b_2("type") private val type: String,
    @b_2("max_count") val maxCount: Int,
    @b_2("milestones") val milestones: Map<String, Int>,
)
