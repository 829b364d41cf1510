package com.drabetia.betterhome.ui.homeutil

import app.analytics2.EventTracker
import androidx.lifecycle.ViewModel
import app.home.TextAndFlowUtil
import app.intent4.IntentProvider
import androidx.lifecycle.viewModelScope
import android.content.Context
import app.home.drawer.DrawerItemHandler
import app.home.drawer.DrawerItemId
import app.home.drawer.LogoutCoroutine
import app.home.drawer.ReferralAmountCoroutine
import app.user.email
import app.user.phone
import kotlinx.coroutines.launch
import opinion.models.ReferralBonusResponse
import result.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import app.home2.HomeDataService
import app.home2.SessionSource
import app.user.SessionManager
import app.user.UserData

class DrawerViewModel(
    val authHandler: SessionManager,
    val user: UserData,
    val paymentUseCase: SessionSource,
    val analyticsGateway: EventTracker,
    val homeUseCase: HomeDataService,
    val profileFinder: IntentProvider
) : ViewModel() {

    /**
     * The logout's state (Empty while it runs), and the refer-and-earn bonus's.
     */
    val uiState: MutableStateFlow<UiState<Unit>> = TextAndFlowUtil.newFlow()

    val eventFlow: MutableStateFlow<UiState<ReferralBonusResponse>> = TextAndFlowUtil.newFlow()

    /**
     * Order is name, email, phone; an unset one is empty.
     */
    fun getUserDetails(): Triple<String, String, String> {
        return Triple(user.name,user.email,user.phone)
    }

    fun trackEvent(analyticsEvent:String){
        analyticsGateway.logEvent(analyticsEvent)
    }

    // The members the drawer screen reads, under the names it uses.
    val userDetails get() = uiState
    val referralBonus get() = eventFlow
    val analytics get() = analyticsGateway

    /** Shows the loader (Empty) and logs out; the screen goes to login once it succeeds. */
    fun logout() {
        uiState.value = UiState.Empty()
        viewModelScope.launch { LogoutCoroutine(this@DrawerViewModel)() }
    }

    suspend fun loadReferralCode() = ReferralAmountCoroutine(this)()

    fun onDrawerItemClick(id: DrawerItemId, context: Context, profileFinder: IntentProvider) =
        DrawerItemHandler(context, this, profileFinder)(id)
}
