/*
 * Item content for the paged team list: draws the item as a selectable card without a divider and
 * forwards card clicks to the supplied handler.
 */
package app.contest3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.contest.model.ContestTournamentItem

internal class TeamItemsIndexedLambda(
    private val onTeamClick: (String) -> Unit
) : @Composable (LazyItemScope, Int, ContestTournamentItem?) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        absoluteIndex: Int,
        item: ContestTournamentItem?
    ) {
        val contestTournamentItem: ContestTournamentItem? = item
        // Paging hands in null for items not yet loaded, and those slots render nothing.
        if (contestTournamentItem != null) {
            SelectableCard(
                item = contestTournamentItem,
                shouldDivide = false,
                onCardClick = onTeamClick
            )
        }
    }
}
