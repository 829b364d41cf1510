/*
 * Click handler that logs the event, empties the search history and query, then puts the home
 * screen back into its content state.
 */
package com.drabetia.betterhome.ui

import result.UiState

class ClearFilterAction(
    private val model: HomeActivityBetterViewModel,
) : () -> Unit {
    override fun invoke() {
        model.analyticsGateway.logEvent("ClearFilterClicked")
        model.searchHistory.clear()
        model.searchQuery2 = ""
        model.homeScreenState.value = UiState.Content(Unit)
    }
}
