/*
 * Two flow collectors turn fetch results into state the screen reads. StarTeamsCollector wraps
 * each team list as Content in the view model's starTeams. StarTeamsPickCollector maps each
 * UiState emission onto a caller-owned error state and loader flag, and calls onLoaded only after
 * a response that reports success.
 */
package zalvelix

import app.daltetia.MyTeamModel
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.UiState
import androidx.compose.runtime.MutableState
import com.drabetia.template.BetterError
import result.UiState as ViewState

class StarTeamsCollector(
    private val viewModel: ZalveLixViewModel,
) : FlowCollector<List<MyTeamModel>> {
    /**
     * Each emitted list replaces starTeams wholesale, so later emissions overwrite earlier
     * ones.
     */
    override suspend fun emit(value: List<MyTeamModel>) {
        viewModel.starTeams.value = UiState.Content(value)
    }
}

internal class StarTeamsPickCollector(private val onLoaded: () -> Unit,
                                  private val errorState: MutableState<ViewState<BetterError>>,
                                  private val isLoaderVisible: MutableState<Boolean>) : FlowCollector<ViewState<ZalveLixResponse>> {
    override suspend fun emit(value: ViewState<ZalveLixResponse>) {
        // Loading, Content and Empty all reset errorState to Loading, so only an Error emission
        // leaves an error set. The loader shows only on Empty, and any other state changes
        // nothing.
        when (value) {
            is ViewState.Loading -> {
                errorState.value = ViewState.Loading()
                isLoaderVisible.value = false
            }
            is ViewState.Error -> {
                errorState.value = ViewState.Error(value.error)
                isLoaderVisible.value = false
            }
            is ViewState.Content -> {
                errorState.value = ViewState.Loading()
                isLoaderVisible.value = false
                // success is nullable, so both null and false skip onLoaded, yet the error and
                // loader are still cleared as they are on success.
                if (value.data.success == true) onLoaded()
            }
            is ViewState.Empty -> {
                errorState.value = ViewState.Loading()
                isLoaderVisible.value = true
            }
            else -> {}
        }
    }
}
