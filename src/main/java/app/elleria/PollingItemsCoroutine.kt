package app.elleria

import app.error.ApiException2
import app.melrafen.hilt.MelraFenState
import com.drabetia.melrafen.ui.viewmodel.MelraFenViewModel
import kotlinx.coroutines.flow.collect

// Loads the wallets, then publishes the poll's metadata; any failure is published as an error state.
suspend fun MelraFenViewModel.pollingItems(pollId: Int) {
    try {
        // The wallets load first (into the cache) and their emission is discarded; only the poll
        // metadata updates state.
        melraFenUseCase.getWallets().collect()
        melraFenUseCase.getPollMetaData(pollId).collect {
            resultLiveData.value = MelraFenState.MetaDataState(it)
        }
    } catch (exception: Exception) {
        resultLiveData.value = MelraFenState.ResponseState(ApiException2(exception))
    }
}
