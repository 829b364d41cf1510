/*
 * Shows the create-team scaffold for editing by passing the league and team through, with the
 * creation route fixed to "EditTeam".
 */
package app.createteam.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as w

@Composable
fun EditTeamContent(
    navigator: w,
    league: String,
    team: String,
) {
    CreateTeamScaffold(
        navController = navigator,
        leagueId = league,
        teamCreationRoute = "EditTeam",
        navRoute = team,
    )
}
