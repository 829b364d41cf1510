/*
 * Item content for the static team list: draws the team at the given index as a selectable card
 * with a divider, forwarding clicks to the handler.
 */
package app.contest3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.contest.model.ContestTournamentItem

internal class TeamItemsLambda(
    private val teams: List<ContestTournamentItem>,
    private val itemContent: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        index: Int
    ) {
        // The index must lie within teams, or get throws IndexOutOfBoundsException.
        val item: ContestTournamentItem = teams.get(
            index = index
        )
        SelectableCard(
            item = item,
            shouldDivide = true,
            onCardClick = itemContent
        )
    }
}
