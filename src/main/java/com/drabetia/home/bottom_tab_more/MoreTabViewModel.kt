/*
 * Holds the user, session source and event tracker for the More tab, plus uiState, the HomeEvent
 * stream that MoreFragment observes and resets to Dismissed.
 */
package com.drabetia.home.bottom_tab_more

import app.analytics2.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home2.HomeEvent
import app.home2.SessionSource
import app.user.UserData

class MoreTabViewModel(
    val user: UserData,
    val paymentUseCase: SessionSource,
    val analyticsGateway: EventTracker,
) : ViewModel() {

    var uiState: MutableLiveData<HomeEvent> = MutableLiveData()
}
