package app.contest.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * count and previous have no getters; only next, results and user are exposed.
 */
data class ContestTournamentModel(
    @b_2("count")
    private var count: String,
    @b_2("next")
    private var next: String,
    @b_2("previous")
    private var previous: String,
    @b_2("results")
    private var result: List<ContestTournamentItem>,
    @b_2("user")
    private var user: ContestTournamentUser
) {

    fun getNext() = next

    fun getResult() = result

    fun getUser() = user
}
