/*
 * Holds one page of upcoming leagues as Gson parses it, with the JSON results list read into
 * upcomingLeagues, next and previous page links, featured leagues and optional popup data.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class UpcomingLeaguesResponse(
    @SerializedName("count") val count: Int?,
    @SerializedName("featured_leagues") val featuredLeagues: List<FeaturedLeague>?,
    @SerializedName("next") val next: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("results") val upcomingLeagues: List<UpcomingLeague>?,
    @SerializedName("popup_data") val popupData: PopupData?
)
