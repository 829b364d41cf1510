package app.contest.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * teams maps each key to an inner map of strings; both fields are mutable.
 */
data class ContestTournamentUser(
    @b_2("user_name")
    var userName: String,
    @b_2("teams")
    var teams: Map<String, Map<String, String>>
)
