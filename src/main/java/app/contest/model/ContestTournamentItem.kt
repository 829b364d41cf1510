/*
 * Describes one tournament row as Gson maps it from JSON. Rank and score stay strings, and userId
 * is private with no getter.
 */
package app.contest.model

import com.google.gson.annotations.SerializedName

data class ContestTournamentItem(
    @SerializedName("user_id")
    private val userId: String? = "",
    @SerializedName("name")
    val name: String?,
    @SerializedName("rank")
    val rank: String,
    @SerializedName("score")
    val score: String,
    @SerializedName("team_id")
    val teamId: String,
    @SerializedName("team_name")
    val teamName: String,
)
