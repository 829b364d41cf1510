/*
 * A click callback that navigates to the "PreviewTeam" route.
 */
package app.createteam.ui

import androidx.navigation.NavHostController

class PreviewTeamAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("PreviewTeam")
    }
}
