/*
 * Scrolls the pager to page index 1, then empties the my-contests state and fetches it again, so
 * the list reloads from scratch.
 */
package app.myteam

import app.home.setEmptyState
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import com.google.accompanist.pager.PagerState

internal suspend fun clearMyContestShowJoinedContest(
    pagerState: PagerState,
    viewModel: DalteTiaViewModel,
) {
    pagerState.animateScrollToPage(1)
    viewModel.myContestsState.setEmptyState()
    viewModel.fetchMyContests()
}
