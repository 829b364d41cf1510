/*
 * Maps one page of a tournament fetch reply from JSON through Gson, keyed by each @SerializedName:
 * TournamentEvent results, a next-page link and TournamentMetaData.
 */
package tournament

import com.drabetia.uitournamentscene.remote.data.TournamentMetaData
import com.google.gson.annotations.SerializedName

data class FetchTournamentResponse(
    @SerializedName("count")
    private val count: Int,
    @SerializedName("next")
    val next: String,
    @SerializedName("previous")
    private val previous: String,
    @SerializedName("results")
    val results: List<TournamentEvent>,
    @SerializedName("metadata")
    val metaData: TournamentMetaData
)
