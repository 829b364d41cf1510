/*
 * Maps one page of home tournament items through Gson; the next and previous page links may be
 * null.
 */
package tournament

import com.google.gson.annotations.SerializedName

data class TournamentHomeResponse(
    @SerializedName("count")
    private val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    private val previous: String?,
    @SerializedName("results")
    val results: List<TournamentHomeItem>
)
