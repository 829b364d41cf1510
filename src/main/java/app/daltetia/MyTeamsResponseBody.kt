package app.daltetia

import com.google.gson.annotations.SerializedName

/**
 * Team Response Model
 *
 * @property count Total number of teams.
 * @property next Link to the next page
 * @property previous Link to the previous page
 * @property result Teams of this page.
 * @property starTeams Star teams
 * @property isAnyTeamEligible Whether any team is eligible.
 * @property eligibleTeamCount Number of eligible teams
 */
data class MyTeamsResponseBody(
   @SerializedName("count") val count: Int,
   @SerializedName("next") val next: String?,
   @SerializedName("previous") val previous: String?,
   @SerializedName("results") val result: List<MyTeamModel>,
   @SerializedName("star_teams") val starTeams: List<MyTeamModel>?,
   @SerializedName("is_any_team_eligible")
   val isAnyTeamEligible: Boolean,
   @SerializedName("eligible_team_count") val eligibleTeamCount: Int?
)
