package tube.history

import com.drabetia.common.model.LeagueResponseModel
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only results is non-null; upcoming, ongoing, completed, count, next and previous may be null.
 */
data class Tube11HistoryResponseBody(
    @b_2("count")
    var count: Int?,
    @b_2("next")
    var next: String?,
    @b_2("previous")
    var previous: String?,
    @b_2("results")
    var result: List<LeagueResponseModel>,
    @b_2("upcoming")
    var upcoming: List<LeagueResponseModel>?,
    @b_2("ongoing")
    var ongoing: List<LeagueResponseModel>?,
    @b_2("completed")
    var completed: List<LeagueResponseModel>?
)
