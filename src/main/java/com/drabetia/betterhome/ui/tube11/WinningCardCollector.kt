package com.drabetia.betterhome.ui.tube11

import kotlinx.coroutines.flow.FlowCollector
import winning.model.WinningCardResponse

/** Publishes each winning card as UI state and makes the sheet visible. */
class WinningCardCollector(private val viewModel: Tube11HomeViewModel) : FlowCollector<WinningCardResponse> {
    override suspend fun emit(value: WinningCardResponse) {
        // The card is stored before the sheet opens, so it is set by the time the sheet is
        // visible.
        viewModel.winningCardState.value = Tube11UiState.WinningCardState(value)
        viewModel.setSheetVisible(true)
    }
}
