package stateflow

import androidx.paging.PagingData
import com.drabetia.common.model.LeagueResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import result.UiState

/** A new state for a paged league list, starting at Loading. */
fun initialStateFlow(): MutableStateFlow<UiState<Flow<PagingData<LeagueResponseModel>>>> =
    MutableStateFlow(UiState.Loading())
