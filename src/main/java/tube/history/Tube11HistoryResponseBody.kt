/*
 * Gson model with count, next and previous plus four LeagueResponseModel lists. The key results
 * fills the property result, the only non-nullable list, while upcoming, ongoing and completed may
 * be null.
 */
package tube.history

import com.drabetia.common.model.LeagueResponseModel
import com.google.gson.annotations.SerializedName

data class Tube11HistoryResponseBody(
    @SerializedName("count")
    var count: Int?,
    @SerializedName("next")
    var next: String?,
    @SerializedName("previous")
    var previous: String?,
    @SerializedName("results")
    var result: List<LeagueResponseModel>,
    @SerializedName("upcoming")
    var upcoming: List<LeagueResponseModel>?,
    @SerializedName("ongoing")
    var ongoing: List<LeagueResponseModel>?,
    @SerializedName("completed")
    var completed: List<LeagueResponseModel>?
)
