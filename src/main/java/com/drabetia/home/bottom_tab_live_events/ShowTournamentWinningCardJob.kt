/*
 * Feeds the winning card flow into a TournamentWinningCardCollector and prints and swallows any
 * exception. The view model launches it at construction when the daily check passes.
 */
package com.drabetia.home.bottom_tab_live_events

class ShowTournamentWinningCardJob(
    private val viewModel: LiveEventsContainerViewModel
) {
    suspend fun run() {
        try {
            viewModel.miscUseCase.getWinningCard().collect(TournamentWinningCardCollector(viewModel))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
