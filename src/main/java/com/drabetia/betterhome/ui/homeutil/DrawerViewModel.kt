package com.drabetia.betterhome.ui.homeutil

import app.analytics2.EventTracker
import androidx.lifecycle.ViewModel
import app.home.TextAndFlowUtil
import intent.IntentProvider
import kotlinx.coroutines.flow.MutableStateFlow
import app.home2.HomeDataService
import app.home2.SessionSource
import app.user.SessionManager
import app.user.UserData

class DrawerViewModel(
    private val authHandler: SessionManager,
    private val user: UserData,
    private val paymentUseCase: SessionSource,
    private val analyticsGateway: EventTracker,
    private val homeUseCase: HomeDataService,
    private val profileFinder: IntentProvider
) : ViewModel() {

    /**
     * Star-projected: readers get Any? and writers must cast, for both flows.
     */
    val uiState: MutableStateFlow<*> = TextAndFlowUtil.newFlow()

    val eventFlow: MutableStateFlow<*> = TextAndFlowUtil.newFlow()

    /**
     * Order is name, email, phone; any of them may be null.
     */
    fun getUserDetails(): Triple<String?, String?, String?> {
        return Triple(user.name,user.email,user.phone)
    }

    fun trackEvent(analyticsEvent:String){
        analyticsGateway.logEvent(analyticsEvent)
    }
}
