package app.createteam.ui

import u4.w

class NavigateToEditTeamAction(private val navigator: w) : () -> Unit {
    override fun invoke() {
        // p must run before the "EditTeam" route is opened.
        navigator.p()
        navigator.o("EditTeam")
    }
}
