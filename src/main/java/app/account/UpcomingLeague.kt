package app.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only id, startTime and endTime are non-null; both times stay unparsed strings.
 */
data class UpcomingLeague(
    @b_2("end_time") val endTime: String,
    @b_2("featured_contest_types") val featuredContestTypes: List<String>?,
    @b_2("id") val id: String,
    @b_2("start_time") val startTime: String,
    @b_2("started") val started: Boolean?,
    @b_2("title") val title: String?,
    @b_2("status") val status: String?
)
