/*
 * Holds one option of a tournament event: an id and display title.
 */
package tournament

import com.google.gson.annotations.SerializedName

data class TournamentOptions(
    @SerializedName("id")
    private val id: String,
    @SerializedName("title")
    val title: String
)
