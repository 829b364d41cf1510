/*
 * Holds one upcoming league as Gson reads it from JSON, keeping its start and end times as
 * unparsed strings.
 */
package app.account

import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin null checks, so endTime, id and startTime can still be null when their keys
 * are missing.
 */
data class UpcomingLeague(
    @SerializedName("end_time") val endTime: String,
    @SerializedName("featured_contest_types") val featuredContestTypes: List<String>?,
    @SerializedName("id") val id: String,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("started") val started: Boolean?,
    @SerializedName("title") val title: String?,
    @SerializedName("status") val status: String?
)
