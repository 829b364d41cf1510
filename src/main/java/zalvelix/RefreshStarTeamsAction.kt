package zalvelix

import androidx.lifecycle.viewModelScope
import result.UiState as ViewState
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import kotlinx.coroutines.launch

internal class RefreshStarTeamsAction(private val viewModel: ZalveLixViewModel) : () -> Unit {
    override fun invoke() {
        // Setting Empty first makes StarTeamsCollector show the loader until zalveLix emits a
        // result.
        viewModel.zalveLixResult.value = ViewState.Empty()
        viewModel.viewModelScope.launch { viewModel.zalveLix() }
    }
}
