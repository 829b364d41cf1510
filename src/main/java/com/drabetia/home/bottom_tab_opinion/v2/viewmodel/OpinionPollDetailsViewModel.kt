/*
 * Exposes poll details as LiveData, setting Loading synchronously and then running a loader in
 * viewModelScope that is handed this view model.
 */
package com.drabetia.home.bottom_tab_opinion.v2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home2.HomeDataService
import app.opinion4.OpinionPollDetailsViewState
import androidx.lifecycle.viewModelScope
import app.opinion.details.OpinionPollDetailsLoader
import kotlinx.coroutines.launch

class OpinionPollDetailsViewModel(val homeUseCase: HomeDataService) : ViewModel() {
    var pollDetails = MutableLiveData<OpinionPollDetailsViewState>()

    /**
     * Fetches the user's orders in the poll; Loading first, then Loaded or Failed.
     */
    fun loadPollDetails(pollId: Int) {
        // Set with the value setter, so it needs the main thread; observers see Loading before the
        // loader starts.
        pollDetails.value = OpinionPollDetailsViewState.Loading
        viewModelScope.launch {
            // The loader is invoked as a function, and the launch is cancelled when the view model
            // is cleared.
            OpinionPollDetailsLoader(this@OpinionPollDetailsViewModel, pollId)()
        }
    }
}
