/*
 * Scrolls the pager to page index 2, which suspends until the animation ends, then resets the
 * teams and fetches them again.
 */
package app.myteam

import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import com.google.accompanist.pager.PagerState

internal suspend fun clearTeamShowCreatedTeam(
    pagerState: PagerState,
    viewModel: DalteTiaViewModel,
) {
    pagerState.animateScrollToPage(2)
    viewModel.resetMyTeams()
    viewModel.fetchMyTeams()
}
