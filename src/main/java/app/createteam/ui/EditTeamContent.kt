package app.createteam.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as w

@Composable
fun EditTeamContent(
    navigator: w,
    league: String,
    team: String,
) {
    // The "EditTeam" format is the same route NavigateToEditTeamAction opens.
    CreateTeamScaffold(
        navigator = navigator,
        league = league,
        format = "EditTeam",
        team = team,
        onRouteComposed = null,
    )
}
