package app.leaderboard

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/** Back button that pops the back stack to the tournament destination. */
@Composable
internal fun TournamentTabBarContent(
    tabController: NavController,
) {
    // Pops everything above the "Tournament" route; passing false keeps that destination itself on
    // the back stack.
    IconButton(
        onClick = {
            tabController.popBackStack("Tournament", false)
        },
        content = LeaderBoardComposables.emptyTitleSlot,
    )
}
