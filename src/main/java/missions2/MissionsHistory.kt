package missions2

import com.google.gson.annotations.SerializedName as b_2

/**
 * next is the only paging field exposed; count and previous are private.
 */
data class MissionsHistory(
    @b_2("count") private val count: Int,
    @b_2("next") val next: String?,
    @b_2("previous") private val previous: String?,
    @b_2("results") val results: List<MissionHistoryItem>
)
