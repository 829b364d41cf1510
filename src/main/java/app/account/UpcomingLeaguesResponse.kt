package app.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * The "results" key fills upcomingLeagues; every field is nullable, lists included.
 */
data class UpcomingLeaguesResponse(
    @b_2("count") val count: Int?,
    @b_2("featured_leagues") val featuredLeagues: List<FeaturedLeague>?,
    @b_2("next") val next: String?,
    @b_2("previous") val previous: String?,
    @b_2("results") val upcomingLeagues: List<UpcomingLeague>?,
    @b_2("popup_data") val popupData: PopupData?
)
