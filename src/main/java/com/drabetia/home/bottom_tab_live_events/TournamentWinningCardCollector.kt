/*
 * Posts each winning card as a WinningCard state, then sets winningCardFlow to true. It stays true
 * until setWinningCardVisible(false) is called.
 */
package com.drabetia.home.bottom_tab_live_events

import kotlinx.coroutines.flow.FlowCollector
import winning.model.WinningCardResponse

class TournamentWinningCardCollector(
    private val viewModel: LiveEventsContainerViewModel
) : FlowCollector<WinningCardResponse> {
    override suspend fun emit(value: WinningCardResponse) {
        viewModel.liveEventsState.value = LiveEventsState.WinningCard(value)
        viewModel.setWinningCardVisible(true)
    }
}
