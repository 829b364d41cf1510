/*
 * Holds leaderboard screen state and has no methods: nullable tournament metadata and a UiState
 * wrapping a paging flow, each kept in a mutable StateFlow and also exposed read-only, plus plain
 * fields for the selection, an id-to-item map, search query, sort field and period that callers
 * set and read directly.
 */
package com.drabetia.uitournamentscene.ui.leaderboard

import app.analytics2.EventTracker
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.drabetia.uitournamentscene.remote.data.LeaderBoardItem
import app.home.TextAndFlowUtil.newFlow
import com.drabetia.uitournamentscene.remote.data.TournamentMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.TournamentRepository
import result.UiState

class LeaderBoardViewModel(
    val tournamentRepository: TournamentRepository,
    val analyticsGateway: EventTracker,
): ViewModel() {
    /**
     * Stays null until a caller publishes metadata, so readers of tournamentMetaDataFlow must
     * handle null.
     */
    val leaderboardState = MutableStateFlow<TournamentMetaData?>(null)
    val tournamentMetaDataFlow = leaderboardState.asStateFlow()
    var selectedItem: LeaderBoardItem? = null
    var selectedPosition: Int = 0
    var itemsById: HashMap<Int, LeaderBoardItem> = HashMap()
    var searchQuery: String = ""
    var sortField: String = ""
    var selectedPeriod: String = ""
    val pagingState: MutableStateFlow<UiState<Flow<PagingData<LeaderBoardItem>>>?> = newFlow()
    val pagingStateFlow: StateFlow<UiState<Flow<PagingData<LeaderBoardItem>>>?> = pagingState.asStateFlow()
}
