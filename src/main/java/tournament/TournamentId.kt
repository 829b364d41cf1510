/*
 * Wraps a tournament id under the JSON key tournament_id for Gson.
 */
package tournament

import com.google.gson.annotations.SerializedName

data class TournamentId(
    @SerializedName("tournament_id")
    private val tournamentId: String
)
