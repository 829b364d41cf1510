/*
 * A back callback that pops the current back stack entry.
 */
package app.createteam.ui

import androidx.navigation.NavHostController

class ReloadTeamAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
