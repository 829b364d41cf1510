/*
 * Composable that renders the given stats through TournamentItemCard and adds nothing else.
 */
package app.contest3

import androidx.compose.runtime.Composable
import app.contest.model.ContestStatsModel

@Composable
fun ContestStatusContent(stats: ContestStatsModel) {
    TournamentItemCard(stats)
}
