/*
 * Renders the star teams list from the view model and copies its state into the two holders owned
 * by ZalveLixScaffold. In errorState, Loading means no error, so only the Error branch makes the
 * scaffold show a dialog. isLoaderVisible is true only while the list is Empty. Once teams arrive
 * as Content, the sheet receives a refresh action and a team-selection action that opens team
 * creation.
 */
package zalvelix

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drabetia.template.BetterError
import result.UiState as ViewState
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import kotlinx.coroutines.flow.asStateFlow

@Composable
internal fun StarTeamsSheetContent(viewModel: ZalveLixViewModel,
                                   errorState: MutableState<ViewState<BetterError>>,
                                   isLoaderVisible: MutableState<Boolean>,
                                   activity: Activity,
                                   paddingValues: PaddingValues) {
    val starTeams by viewModel.starTeams.asStateFlow().collectAsStateWithLifecycle()
    // Each recomposition with a new starTeams value rewrites both holders; states outside the four
    // listed cases leave them untouched.
    when (val value = starTeams) {
        is ViewState.Loading -> {
            errorState.value = ViewState.Loading()
            isLoaderVisible.value = false
        }
        is ViewState.Content -> {
            errorState.value = ViewState.Loading()
            isLoaderVisible.value = false
            ZalveLixSheet(
                teams = value.data,
                onClick = RefreshStarTeamsAction(viewModel),
                onTeamSelected = OpenCreateTeamAction(activity, viewModel),
                viewModel = viewModel,
                modifier = Modifier.padding(paddingValues)
            )
        }
        is ViewState.Error -> {
            errorState.value = ViewState.Error(value.error)
            isLoaderVisible.value = false
        }
        is ViewState.Empty -> {
            isLoaderVisible.value = true
            errorState.value = ViewState.Loading()
        }
        else -> {}
    }
}
