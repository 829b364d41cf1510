package com.drabetia.home.bottom_tab_opinion.v2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home2.HomeDataService
import app.opinion4.OpinionPollDetailsViewState

class OpinionPollDetailsViewModel(val homeUseCase: HomeDataService) : ViewModel() {
    /**
     * Declared var, so replacing it leaves existing observers on the old instance.
     */
    var pollDetails = MutableLiveData<OpinionPollDetailsViewState>()
}
