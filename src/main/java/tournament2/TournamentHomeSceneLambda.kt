/*
 * Captures a tournament item, a mutable title state, the view model and two modifiers, and draws
 * TournamentStatsSection with them whenever invoked.
 */
package tournament2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel
import tournament.TournamentHomeItem

// Re-runs TournamentStatsSection with the captured arguments.
class TournamentHomeSceneLambda(
    private val tournament: TournamentHomeItem,
    private val title: MutableState<String>,
    private val viewModel: TournamentForHomeViewModel,
    private val modifier: Modifier,
    private val secondaryModifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        // The title state is passed as start, and the two modifiers go in positionally, so their
        // order must match TournamentStatsSection's parameter order.
        TournamentStatsSection(
            item = tournament,
            start = title,
            viewModel = viewModel,
            modifier,
            secondaryModifier
        )
    }
}
