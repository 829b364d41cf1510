package missions2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only tabResults is public; count and paging links are private.
 */
data class Missions(
    @b_2("count") private val count: Int,
    @b_2("next") private val next: String?,
    @b_2("previous") private val previous: String?,
    @b_2("results") val tabResults: List<MissionTab>,
)
