/*
 * Streams the account into UserProfileCollector; any exception sets NavigateBack, which the
 * activity observer maps to onDismiss.
 */
package com.drabetia.home.bottom_tab_home

suspend fun HomeContainerActivityViewModel.getUserProfile() {
    try {
        homeUseCase.getAccount().collect(
            UserProfileCollector(this)
        )
    } catch (e: Exception) {
        uiState.value = HomeActivityViewState.NavigateBack
    }
}
