/*
 * Pairs a user name with teams, a string-keyed map of nested string maps.
 */
package app.contest.model

import com.google.gson.annotations.SerializedName

data class ContestTournamentUser(
    @SerializedName("user_name")
    var userName: String,
    @SerializedName("teams")
    var teams: Map<String, Map<String, String>>
)
