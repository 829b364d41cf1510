package app.contest.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * userId is private with no getter; name may be null, unlike rank and score.
 */
data class ContestTournamentItem(
    @b_2("user_id")
    private val userId: String? = "",
    @b_2("name")
    val name: String?,
    @b_2("rank")
    val rank: String,
    @b_2("score")
    val score: String,
    @b_2("team_id")
    val teamId: String,
    @b_2("team_name")
    val teamName: String,
)
