/*
 * Handles the captain-selection save click in two stages. While the observed selection state is
 * not Idle, a click only validates the captain and vice-captain choices and writes the result back
 * to the view model. Once that state reads Idle, a click clears the league state and starts the
 * team submission in the view model's scope.
 */
package app.createteam.ui

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.createteam.state.CaptainSelectionState
import result.UiState as ViewState
import com.drabetia.tube11.create_team.CaptainSelectionViewModel
import kotlinx.coroutines.launch

class CaptainSaveClick(
    private val saveState: State<CaptainSelectionState>,
    private val viewModel: CaptainSelectionViewModel
) : () -> Unit {

    override fun invoke() {
        // saveState is the collected captainSelectionFlow, so this reads the state from the last
        // collection. A successful validation sets Idle, and only the next click takes the submit
        // branch.
        if (saveState.value != CaptainSelectionState.Idle) {
            val captain: Pair<String, String>? = viewModel.resolveCaptain(viewModel.captainNameState.value)
            val viceCaptain: Pair<String, String>? = viewModel.resolveCaptain(viewModel.viceCaptainNameState.value)
            // For example, a missing captain with a present vice captain gives MissingCaptain. If
            // both are resolved, the state becomes Idle.
            viewModel.captainSelection.value =
                if (captain == null && viceCaptain == null)
                    CaptainSelectionState.Error("Select Captain & Vice Captain")
                else if (captain == null && viceCaptain != null)
                    CaptainSelectionState.MissingCaptain()
                else if (captain != null && viceCaptain == null)
                    CaptainSelectionState.MissingViceCaptain()
                else
                    CaptainSelectionState.Idle
        } else {
            // The league state is reset to Empty before the coroutine starts, so observers see a
            // fresh state while the submission runs.
            viewModel.leagueFlow.value = ViewState.Empty()
            viewModel.viewModelScope.launch { TeamSubmitCoroutine(viewModel)() }
        }
    }
}
