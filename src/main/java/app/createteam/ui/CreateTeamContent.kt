/*
 * Composes the captain-selection screen body from the shared view model and its collected states.
 * It shows a stats header, tabs, the selected-team card list and a save button. Each child gets a
 * layoutId ("Header", "Header_Info", "Selected_team_list", "Selected_buttons") so that an
 * enclosing constraint layout can place it. The save button is wired to two callbacks:
 * SaveSelectionState, which hands the results to the next screen, and CaptainSaveClick, which
 * validates or submits. Both callbacks act on the same view model.
 */
package app.createteam.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.sysavan.StatsTable
import app.createteam.state.CaptainSelectionState
import app.theme.ColorTokens.white as white
import app.util.formatTimeRange
import com.drabetia.prod.R
import result.UiState as ViewState
import com.drabetia.tube11.create_team.CaptainSelectionViewModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import com.drabetia.tube11.create_team.apis.models.VideoDescription
import com.drabetia.tube11.create_team.apis.models.VideoUIModel

class CreateTeamContent(
    private val viewModel: CaptainSelectionViewModel,
    private val zalleDexState: State<ViewState<ZalleDexResponse>>,
    private val selectedVideoCount: State<Int>,
    private val creditsLeft: State<String>,
    private val selectedVideos: State<ArrayList<Pair<VideoDescription, SnapshotStateList<VideoUIModel>>>>,
    private val navController: NavController,
    private val onSave: () -> Unit,
    private val onCancel: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The header appears only once the config state is Success. In every other state it is
        // left out, and the tabs, list and button still render.
        if (zalleDexState.value is ViewState.Success<*>) {
            val zalleDex = (zalleDexState.value as ViewState.Success<ZalleDexResponse>).value
            StatsTable(
                Modifier
                    .background(white, RectangleShape)
                    .layoutId("Header")
                    .wrapContentHeight(),
                Pair(
                    stringResource(R.string.videos),
                    Pair(selectedVideoCount.value.toString(), zalleDex.maxTeamSize.toString())
                ),
                Pair(stringResource(R.string._tube_11), formatTimeRange(zalleDex) ?: ""),
                Pair(stringResource(R.string.credits_left), creditsLeft.value)
            )
        }
        UnderlinedTabsWithDescription(
            Modifier.fillMaxWidth().layoutId("Header_Info"),
            viewModel
        )
        fillOnCardList(
            Modifier.fillMaxWidth().layoutId("Selected_team_list"),
            selectedVideos.value,
            viewModel
        )
        // Collecting with lifecycle awareness recomposes the button whenever the selection state
        // changes. CaptainSaveClick receives this same State, so it reads the current value at
        // click time.
        val captainSelectionState = viewModel.captainSelectionFlow.collectAsStateWithLifecycle()
        // The first argument is true only while the collected selection state equals Idle.
        SaveButton(
            captainSelectionState.value == CaptainSelectionState.Idle,
            stringResource(R.string.save),
            Modifier.layoutId("Selected_buttons"),
            SaveSelectionState(
                navController, viewModel,
                onConfirm = onSave,
                onDismiss = onCancel
            ),
            CaptainSaveClick(captainSelectionState, viewModel)
        )
    }
}
