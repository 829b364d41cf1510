/*
 * Keeps three separate paged league lists, upcoming, ongoing and completed, and exposes each one
 * through a read-only view of its own mutable state flow. Each fetch method checks only its own
 * state and marks it Empty to show that a load is running. It then moves to the IO dispatcher,
 * asks the league source for a paging flow, caches that flow in the view model scope and stores it
 * as Content. If the call throws, the exception is wrapped and posted as an error to that same
 * state.
 */
package com.drabetia.tube11.history

import android.util.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.drabetia.template.BetterError
import app.error.ApiException2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.UiState
import stateflow.initialStateFlow
import app.home.ErrorLiveDataUtil.postError
import app.tube11.history.LeagueListSource

class Tube11HistoryViewModel(
    val tube11HistoryUsecase: LeagueListSource
) : ViewModel() {

    val fetchTrigger = MutableStateFlow(0)
    val fetchTriggerFlow = fetchTrigger.asStateFlow()

    var pageStatus = ArrayMap<String, Boolean>()

    val upcomingState = initialStateFlow()
    val upcomingFlow = upcomingState.asStateFlow()

    val ongoingState = initialStateFlow()
    val ongoingFlow = ongoingState.asStateFlow()

    val completedState = initialStateFlow()
    val completedFlow = completedState.asStateFlow()

    fun fetchUpcomingItems() {
        // Skip while a load is running or data is already present
        if (upcomingState.value is UiState.Empty<*> ||
            upcomingState.value is UiState.Content<*>
        ) {
            return
        }
        // The state is set before the coroutine starts, so a repeat call made before the load
        // finishes meets the guard and returns.
        upcomingState.value = UiState.Empty()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // cachedIn keeps the paged data alive in viewModelScope, so a collector that
                // subscribes again reuses the loaded pages rather than starting over. The catch
                // covers only errors thrown while this flow is built, because pages load later,
                // when the flow is collected.
                val result = tube11HistoryUsecase.upcomingLeagues().cachedIn(viewModelScope)
                upcomingState.value = UiState.Content(result)
            } catch (e: Exception) {
                // The wrapper supplies the message, code and title for the error posted to
                // upcomingState.
                val apiException = ApiException2(e)
                postError(BetterError(apiException.userMessage, apiException.errorCode, apiException.title), upcomingState)
            }
        }
    }

    fun fetchOngoingItems() {
        if (ongoingState.value is UiState.Empty<*> ||
            ongoingState.value is UiState.Content<*>
        ) {
            return
        }
        ongoingState.value = UiState.Empty()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = tube11HistoryUsecase.ongoingLeagues().cachedIn(viewModelScope)
                ongoingState.value = UiState.Content(result)
            } catch (e: Exception) {
                val apiException = ApiException2(e)
                postError(BetterError(apiException.userMessage, apiException.errorCode, apiException.title), ongoingState)
            }
        }
    }

    fun fetchCompletedItems() {
        if (completedState.value is UiState.Empty<*> ||
            completedState.value is UiState.Content<*>
        ) {
            return
        }
        completedState.value = UiState.Empty()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = tube11HistoryUsecase.completedLeagues().cachedIn(viewModelScope)
                completedState.value = UiState.Content(result)
            } catch (e: Exception) {
                val apiException = ApiException2(e)
                postError(BetterError(apiException.userMessage, apiException.errorCode, apiException.title), completedState)
            }
        }
    }
}
