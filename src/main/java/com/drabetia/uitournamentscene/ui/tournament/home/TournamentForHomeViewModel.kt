/*
 * Publishes a paged home-screen tournament stream to the UI and runs a repeating countdown for as
 * long as the view model lives. loadTournament takes the repository's pager, caches it in
 * viewModelScope and publishes it as a UiState.Success through tournamentFlow. It then schedules a
 * CountdownTask that holds this view model and keeps the coroutine suspended until the scope ends.
 */
package com.drabetia.uitournamentscene.ui.tournament.home

import app.analytics2.EventTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn as cacheIn
import kotlinx.coroutines.flow.asStateFlow as asBetterFlow
import app.home.TextAndFlowUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import repository.TournamentRepository
import result.UiState
import app.home.MapFactory
import tournament2.CountdownTask

class TournamentForHomeViewModel(
    private val tournamentRepository: TournamentRepository,
    private val analyticsGateway: EventTracker,
) : ViewModel() {

    private val tournamentState = TextAndFlowUtil.newFlow<UiState<Flow<Any>>>()
    val tournamentFlow = tournamentState.asBetterFlow()

    val flowsByKey = HashMap<String, MutableStateFlow<String>>()

    /**
     * loadTournament starts its work only while this is true.
     */
    var shouldLoad = true

    fun loadTournament() {
        if(shouldLoad) {
            viewModelScope.launch {
                // cachedIn keeps the loaded pages in viewModelScope, so collectors that subscribe
                // again share them instead of starting a new paging load.
                val tournamentFlow = tournamentRepository.getHomePager().cacheIn(viewModelScope)
                tournamentState.value = UiState.Success(tournamentFlow)

                val li = MapFactory.timer()

                // Runs the countdown task every second, starting right away
                li.schedule(
                    CountdownTask(
                        viewModel = this@TournamentForHomeViewModel
                    ), 0, 1000
                )

                // Stops the countdown when the view model scope is cancelled
                try {
                    awaitCancellation()
                } finally {
                    li.cancel()
                }
            }
        }
    }
}
