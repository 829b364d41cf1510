/*
 * Maps one page of a leaderboard reply through Gson; every field is nullable, so callers must
 * handle missing count, links or results.
 */
package tournament

import com.drabetia.uitournamentscene.remote.data.LeaderBoardItem
import com.google.gson.annotations.SerializedName

class LeaderBoardResponse(
    @SerializedName("count")
    private val count: Int?,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    private val previous: String?,
    @SerializedName("results")
    val results: List<LeaderBoardItem>?,
)
