/*
 * Logs a screen event, streams home item lists into HomeResponseCollector, and turns any thrown
 * exception into a Failure state.
 */
package com.drabetia.home.bottom_tab_home

import app.error.ApiException2

suspend fun HomeContainerViewModel.fetchHomeResponse() {
    try {
        analyticsGateway.trackScreen("HomePageLoaded")
        homeUseCase.fetchHomeResponse().collect(
            HomeResponseCollector(this)
        )
    } catch (e: Exception) {
        mutableState.value = HomeContainerViewState.Failure(ApiException2(e))
    }
}
