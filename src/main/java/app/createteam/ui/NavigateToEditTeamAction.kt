/*
 * Callback that pops the current destination and then navigates to "EditTeam", so EditTeam takes
 * its place on the stack.
 */
package app.createteam.ui

import androidx.navigation.NavHostController as w

class NavigateToEditTeamAction(private val navigator: w) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
        navigator.navigate("EditTeam")
    }
}
