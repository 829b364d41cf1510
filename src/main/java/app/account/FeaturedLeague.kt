/*
 * Describes a featured league parsed from JSON: its time window, its title and the contest it
 * promotes.
 */
package app.account

import com.google.gson.annotations.SerializedName

/**
 * endTime, id and startTime are declared non-null. Both ids and the times are kept as strings, not
 * numbers or dates.
 */
data class FeaturedLeague(
      @SerializedName("end_time") var endTime: String,
      @SerializedName("featured_contest_id") var featuredContestId: String?,
      @SerializedName("featured_contest_type") var featuredContestType: String?,
      @SerializedName("featured_pool_prize") var featuredPoolPrize: String?,
      @SerializedName("id") var id: String,
      @SerializedName("start_time") var startTime: String,
      @SerializedName("started") var started: Boolean?,
      @SerializedName("title") var title: String?
  )
