/*
 * Composable section that shows the leaderboard tab with the given modifier and view model,
 * passing the team-click callback in as its create-team click handler.
 */
package app.contest3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drabetia.tube11.zalronex.ZalroNexViewModel

internal class ZalroNexSectionLambda(
    private val modifier: Modifier,
    private val viewModel: ZalroNexViewModel,
    private val onTeamClick: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LeaderboardTab(
            modifier = modifier,
            createTeamClickHandler = onTeamClick,
            viewModel = viewModel
        )
    }
}
