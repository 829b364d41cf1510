/*
 * Pager page content for a contest screen with four pages: leaderboard, winnings, rules and stats.
 * Winnings and rules come from the ZalroNexModel passed in at construction, while the leaderboard
 * and stats read the view model. Each of the four pages logs a screen-tracking event before
 * drawing its content.
 */
package app.contest3

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.contest.model.ZalroNexModel
import app.ui.widgets.RuleList
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.tube11.zalronex.ZalroNexViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState

/**
 * Renders the page for the index the pager passes in. Any page
 * outside 0..3 renders nothing.
 */
@OptIn(ExperimentalPagerApi::class)
internal class PagerActionsLambda(
    private val tabState: PagerState,
    private val viewModel: ZalroNexViewModel,
    private val zalroNex: ZalroNexModel,
    private val leagueResponse: LeagueResponseModel,
    private val activity: Activity
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: PagerScope,
        index: Int
    ) {
        val selectedTab = index
        when (selectedTab) {
            0 -> {
                // The tracking call sits directly in the composable body, so it runs again on each
                // recomposition of this page, not just once per visit.
                viewModel.analyticsGateway.trackScreen(screenName = "LeaderboardClicked")

                // A new create-team click handler is built on each composition from the league
                // response, the activity and the view model.
                LeaderboardTab(
                    modifier = Modifier,
                    createTeamClickHandler = CreateTeamClickHandler(
                        leagueResponse,
                        activity,
                        viewModel
                    ),
                    viewModel = viewModel
                )
            }
            1 -> {
                viewModel.analyticsGateway.trackScreen(screenName = "WinningsClicked")

                // The map comes from the model captured at construction, so later changes to the
                // view model's state do not reach this page until a new instance is built.
                WinningsTab(modifier = Modifier, map = zalroNex.getWinnings())
            }
            2 -> {
                viewModel.analyticsGateway.trackScreen(screenName = "RulesClicked")

                RuleList(zalroNex.getRules(), Modifier)
            }
            3 -> {
                viewModel.analyticsGateway.trackScreen(screenName = "StatsClicked")

                StatsTab(true, Modifier, model = viewModel)
            }
        }
    }
}
