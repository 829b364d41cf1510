/*
 * Logs a refresh event, forces a full home reload, then calls the done callback. The reload only
 * launches coroutines, so the callback runs before new data arrives.
 */
package com.drabetia.betterhome.ui

import app.home.HomeRefreshEvent

class HomeRefreshAction(
    private val viewModel: HomeActivityBetterViewModel,
    private val onHomeRefreshDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsGateway.trackEvent(HomeRefreshEvent(viewModel))
        viewModel.reloadHome(true)
        onHomeRefreshDone.invoke()
    }
}
