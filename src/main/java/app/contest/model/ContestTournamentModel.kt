/*
 * Gson fills this from a response whose results list holds ContestTournamentItem rows and whose
 * user key holds a ContestTournamentUser. Count and previous have no getter.
 */
package app.contest.model

import com.google.gson.annotations.SerializedName

data class ContestTournamentModel(
    @SerializedName("count")
    private var count: String,
    @SerializedName("next")
    private var next: String,
    @SerializedName("previous")
    private var previous: String,
    @SerializedName("results")
    private var result: List<ContestTournamentItem>,
    @SerializedName("user")
    private var user: ContestTournamentUser
) {

    fun getNext() = next

    fun getResult() = result

    fun getUser() = user
}
