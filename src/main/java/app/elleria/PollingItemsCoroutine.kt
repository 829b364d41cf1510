package app.elleria

import app.error.ApiException2
import app.melrafen.hilt.MelraFenState
import com.drabetia.melrafen.ui.viewmodel.MelraFenViewModel
import kotlinx.coroutines.flow.collect

// Loads the teams, then publishes the poll's metadata; any failure is published as an error state.
suspend fun MelraFenViewModel.pollingItems(pollId: Int) {
    try {
        // All teams load first and their emissions are discarded; only loadTeam results update
        // state.
        melraFenUseCase.loadTeams().collect()
        melraFenUseCase.loadTeam(pollId).collect {
            resultLiveData.value = MelraFenState.MetaDataState(it)
        }
    } catch (exception: Exception) {
        resultLiveData.value = MelraFenState.ResponseState(ApiException2(exception))
    }
}
