/*
 * Translates each activity view state into one call on a HomeContainerListener, so the activity
 * reacts to view model updates pushed through LiveData.
 */
package com.drabetia.home.bottom_tab_home

import androidx.lifecycle.Observer
import app.home3.HomeContainerListener

class HomeActivityStateObserver(private val homeActivityView: HomeContainerListener) : Observer<HomeActivityViewState> {
    override fun onChanged(homeActivityViewState: HomeActivityViewState) {
        // Each of the five state subclasses has its own branch, and BooleanState passes its flag
        // to setLoading.
        when (homeActivityViewState) {
            is HomeActivityViewState.BooleanState -> homeActivityView.setLoading(homeActivityViewState.enabled)
            HomeActivityViewState.ShowLoading -> homeActivityView.onRefresh()
            HomeActivityViewState.ShowSnackbar -> homeActivityView.onRetry()
            HomeActivityViewState.ShowDialog -> homeActivityView.onTabSelected()
            HomeActivityViewState.NavigateBack -> homeActivityView.onDismiss()
        }
    }
}
