package com.drabetia.home.bottom_tab_home

import app.analytics2.EventTracker
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.TokenStore
import flowutil.asStateFlow
import app.home3.FcmTokenFetchCoroutine
import kotlinx.coroutines.launch
import opinion.models.HomeItemResponse
import app.navigation2.IntentFactory
import app.user.LocationHandler
import result.UiState
import app.home2.HomeDataService
import app.home.TextAndFlowUtil

class HomeContainerViewModel(
    val homeUseCase: HomeDataService,
        val fcmHandler: TokenStore,
        val paymentfinder: IntentFactory,
        val locationHandler: LocationHandler,
        val analyticsGateway: EventTracker
) : ViewModel() {
    val mutableState = MutableLiveData<HomeContainerViewState>()
    val state: LiveData<HomeContainerViewState> = mutableState
    var hasItems: Boolean = false
    var homeItems: List<HomeItemResponse>? = null
    val mutableStateFlow = TextAndFlowUtil.newFlow()
    val stateFlow = mutableStateFlow.asStateFlow()

    init {
        // A fetch starts only when no token is stored. Any other value, "invalid" included, starts
        // nothing here.
        val fcmToken = fcmHandler.token
        if (fcmToken.isEmpty() || fcmToken == "invalid")
        {
            if (fcmToken.isEmpty())
                viewModelScope.launch(block = FcmTokenFetchCoroutine(this))
        }
    }

    /**
     * Joins the dot-separated parts, so "1.2.10" becomes 1210. Non-digit parts, or a result past
     * Int range, throw NumberFormatException.
     */
    fun parseVersionCode(versionCode: String): Int {
        var finalVersion = ""
        for (version in versionCode.split(".")) {
            finalVersion += version
        }
        return finalVersion.toInt()
    }

    /**
     * Empty messages are dropped, and the flow keeps its previous value.
     */
    fun postMessage(message: String) {
        if (message.isNotEmpty())
            mutableStateFlow.value = UiState.Content(message)
    }

    /**
     * Posts Loaded with the full unfiltered list once for each item that has both a category id
     * and a title. If no item has both, nothing changes.
     */
    fun handleHomeItems(items: List<HomeItemResponse>) {
        items.filter { it.categoryId != null && it.categoryTitle != null }.map {
            hasItems = true
            mutableState.value = HomeContainerViewState.Loaded(items)
        }
    }

    /**
     * The check runs before the increment, so the first call asks and then every fifth call asks
     * (counts 0, 5, 10).
     */
    suspend fun handleLocationPermissionNotGranted(context: Context) {
        if (locationHandler.permissionHandledCount % 5 == 0) {
            locationHandler.obtainLocationPermission(context)
        }
        locationHandler.incrementPermissionHandledCount()
    }

    fun openApkDownload(context: Context, apkUrl: String) {
        val bundle = Bundle()
        bundle.putString("APP_URL", apkUrl)
        context.startActivity(paymentfinder.buildIntentWithArgs(context, bundle))
    }
}
