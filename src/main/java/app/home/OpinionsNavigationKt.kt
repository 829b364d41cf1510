/*
 * Shows the tournament home route and passes its request to open opinions on to the caller's
 * navToOpinions callback.
 */
package app.home

import androidx.compose.runtime.Composable
import tournament2.TournamentHomeRoute

@Composable
fun OpinionsNavigation(navToOpinions: () -> Unit) {
    TournamentHomeRoute(
        navToOpinions = {
            navToOpinions()
        },
    )
}
