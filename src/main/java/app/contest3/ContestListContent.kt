/*
 * Renders the contest list by handing the contests and the selection callback straight to
 * TopRanksHeader.
 */
package app.contest3

import androidx.compose.runtime.Composable
import app.contest.model.ContestTournamentItem

@Composable
fun ContestListContent(contests: List<ContestTournamentItem>, onSelect: (String) -> Unit) {

    TopRanksHeader(contests, onSelect)
}
