/*
 * Holds the home screen's state and the helpers that the home tab and its fragment call. Home item
 * lists arrive through HomeResponseCollector into handleHomeItems, which publishes Loaded on the
 * LiveData pair, while text messages go out through a separate StateFlow. On creation it may start
 * an FCM token fetch. It also reads the device location on a Play Services callback and then
 * resolves the country off the main thread, so latLng is set before countryIso3, and either may
 * still be null when read.
 */
package com.drabetia.home.bottom_tab_home

import app.analytics2.EventTracker
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.TokenStore
import kotlinx.coroutines.flow.asStateFlow
import app.home3.FcmTokenFetchCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
    /**
     * Writable backing for state; handleHomeItems writes it, and fetchHomeResponse writes it on
     * failure.
     */
    val mutableState = MutableLiveData<HomeContainerViewState>()
    val state: LiveData<HomeContainerViewState> = mutableState
    var hasItems: Boolean = false
    var homeItems: List<HomeItemResponse>? = null
    /**
     * postMessage writes to it, and stateFlow exposes it read-only to collectors.
     */
    val mutableStateFlow = TextAndFlowUtil.newFlow<UiState<String>>()
    val stateFlow = mutableStateFlow.asStateFlow()

    init {
        val fcmToken = fcmHandler.token
        if (fcmToken.isEmpty() || fcmToken == "invalid")
        {
            if (fcmToken.isEmpty())
                // A fetch is launched only when the stored token is empty.
                viewModelScope.launch { FcmTokenFetchCoroutine(this@HomeContainerViewModel).fetchFcmToken() }
        }
    }

    /**
     * Joins the dot-separated parts and parses the result, so "2.10.3" becomes "2103" and then
     * 2103; toInt throws NumberFormatException on an empty or non-numeric string.
     */
    fun parseVersionCode(versionCode: String): Int {
        var finalVersion = ""
        for (version in versionCode.split(".")) {
            finalVersion += version
        }
        return finalVersion.toInt()
    }

    fun postMessage(message: String) {
        if (message.isNotEmpty())
            mutableStateFlow.value = UiState.Success(message)
    }

    /**
     * Sets Loaded with the whole, unfiltered list, and sets hasItems, once for every item that has
     * both a category id and a title; if no item qualifies, neither changes.
     */
    fun handleHomeItems(items: List<HomeItemResponse>) {
        items.filter { it.categoryId != null && it.categoryTitle != null }.map {
            hasItems = true
            mutableState.value = HomeContainerViewState.Loaded(items)
        }
    }

    suspend fun handleLocationPermissionNotGranted(context: Context) {
        // Asks for permission only when the handled count is a multiple of five, such as 0, 5 or
        // 10; the count rises on every call, so a prompt comes on every fifth call.
        if (locationHandler.getPermissionHandledCount() % 5 == 0) {
            locationHandler.obtainLocationPermission(context)
        }
        locationHandler.incrementPermissionHandledCount()
    }

    /**
     * Starts the activity from the intent that IntentFactory builds, with the apk link under the
     * APP_URL key.
     */
    fun openApkDownload(context: Context, apkUrl: String) {
        val bundle = Bundle()
        bundle.putString("APP_URL", apkUrl)
        context.startActivity(paymentfinder.buildIntentWithArgs(context, bundle))
    }

    // The fragment's members for the profile icon's analytics, the tab it left and the location.
    val analyticsSession get() = analyticsGateway

    private var selectedTab = 0

    /** The tab selected when the home tab was left. */
    fun setSelectedTabIndex(index: Int) {
        selectedTab = index
    }

    /** The last known location, as "lat,lng", and its country's ISO3 code; null until found. */
    var latLng: String? = null
    var countryIso3: String? = null

    /** Reads the device's last location (permission already granted) and its country's ISO3 code. */
    @android.annotation.SuppressLint("MissingPermission")
    fun fetchLocationAndUpdateCountryIso3(context: Context) {
        // Uses the cached last location, so the listener may get null, in which case it leaves
        // both fields untouched.
        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context)
            .lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    // Set at once in the success callback; countryIso3 follows later from the
                    // coroutine below, so a reader can see a new latLng with an old or null
                    // countryIso3.
                    latLng = "${location.latitude},${location.longitude}"
                    viewModelScope.launch {
                        // Geocoding runs on Dispatchers.IO because it can block; the result comes
                        // back to viewModelScope's context before it is assigned.
                        countryIso3 = withContext(Dispatchers.IO) {
                            // Any geocoding failure, or an empty result, gives null; Locale turns
                            // the two-letter country code into its ISO 3166 three-letter code.
                            runCatching {
                                @Suppress("DEPRECATION")
                                android.location.Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)
                                    ?.firstOrNull()?.countryCode?.let { java.util.Locale("", it).isO3Country }
                            }.getOrNull()
                        }
                    }
                }
            }
    }
}
