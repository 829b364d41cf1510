/*
 * Forwards the rank-keyed leaderboard items and the nullable current item unchanged to
 * TopRanksHeader.
 */
package app.leaderboard

import androidx.compose.runtime.Composable
import com.drabetia.uitournamentscene.remote.data.LeaderBoardItem

@Composable
internal fun LeaderBoardEntryList(
    itemsByRank: HashMap<Int, LeaderBoardItem>,
    currentItem: LeaderBoardItem?,
) {
    TopRanksHeader(itemsByRank, currentItem)
}
