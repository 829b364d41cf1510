/*
 * Turns a controller and title into a composable destination body that renders CreateTeamScaffold.
 */
package app.createteam.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

private class CreateTeamBarContent(
    private val navController: NavController,
    private val title: String,
) {
    /**
     * The back-stack entry is ignored, and the controller must be a NavHostController or the cast
     * throws.
     */
    val content: @Composable (NavBackStackEntry) -> Unit = {
        CreateTeamScaffold(navController as androidx.navigation.NavHostController, title, "CreateTeam")
    }
}
