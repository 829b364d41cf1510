/*
 * Header item that shows the first three paged teams in a top-ranks header and forwards team-name
 * clicks. Indexes 0 to 2 must already hold loaded items, because a null at any of them makes
 * checkNotNull throw IllegalStateException.
 */
package app.contest3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.contest.model.ContestTournamentItem

internal class TopTeamsItemLambda(
    private val teams: LazyPagingItems<ContestTournamentItem>,
    private val onTeamClick: (String) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        TopRanksHeader(
            topThreeTeams = listOf(
                checkNotNull(teams[0]) { "" },
                checkNotNull(teams[1]) { "" },
                checkNotNull(teams[2]) { "" }
            ),
            teamNameClick = onTeamClick
        )
    }
}
