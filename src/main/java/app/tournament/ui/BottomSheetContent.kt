/*
 * Picks what the tournament bottom sheet shows from the current fetch state. On an error it shows
 * an InfoDialog whose button runs LaunchFinishIfNotLoading. On content it shows the leaderboard
 * with two actions, both built from the same scope and scaffold state, one of which collapses the
 * sheet. Any other state, such as loading, renders nothing. All collaborators are captured at
 * construction, so each invoke reuses the same view model, scope, sheet state and activity.
 */
package app.tournament.ui

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.widgets.InfoDialog
import result.UiState as ViewState
import tournament.FetchTournamentResponse
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

class BottomSheetContent(
    private val uiState: State<ViewState<FetchTournamentResponse>>,
    private val viewModel: TournamentViewModel,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState,
    private val activity: Activity
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Reading uiState.value during composition makes this block recompose whenever the state
        // changes.
        when (val s = uiState.value) {
            is ViewState.Error -> {
                // Weight 1f makes this empty Box take the column's leftover height.
                Box(modifier = with(columnScope) { Modifier.weight(1f) })
                val err = s.error
                InfoDialog(
                    title = err.errorTitle,
                    description = err.message,
                    onButtonClick = LaunchFinishIfNotLoading(viewModel, scope, state, activity)
                )
            }
            is ViewState.Content -> {
                LeaderboardBottomSheet(
                    viewModel,
                    ScaffoldSheetAction(scope, state),
                    LaunchScaffoldEffect(scope, state)
                )
            }
            else -> {}
        }
    }
}
