/*
 * Keeps wallet and profile data in sync for the event details screen and exposes the screen status
 * as LiveData. syncWalletBalance collects the profile flow in viewModelScope and copies balance,
 * classifications and category into UserData. It posts Idle after each emission or on failure.
 * showError posts an Error state instead. Both state properties refer to the same LiveData object,
 * so observers of either see every update.
 */
package com.drabetia.events.details

import app.analytics2.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.SessionProvider
import com.drabetia.events.model.EventDetailsUiModelTwo
import com.google.gson.Gson
import app.intent5.ExternalLauncher
import app.error.ApiException2 as ApiException
import keyvalue.KeyValueReader
import kotlinx.coroutines.launch
import share.LinkSharer
import app.eventdata.EventsUseCase
import app.user.UserData
import app.util.NavUtils

class EventsDetailsViewModel constructor(
    val eventsUseCase: EventsUseCase,
    val user: UserData,
    val authenticationHandler: SessionProvider,
    val analyticsGateway: EventTracker,
    private val linkSharer: LinkSharer,
    private val appConfig: KeyValueReader,
    val deeplinkEngine: ExternalLauncher
) : ViewModel() {

    var selectedPosition = -1
    var eventDetails: EventDetailsUiModelTwo? = null
    var lastQuery = ""
    var amount = 0.0f
    val gson = Gson()
    val mutableState: MutableLiveData<EventsDetailsState> = MutableLiveData()
    val eventDetailsState: MutableLiveData<EventsDetailsState> = mutableState

    fun syncWalletBalance(showLoading: Boolean = false) {
        // Uses value rather than postValue, so this must run on the main thread. Loading is set
        // before the coroutine starts.
        if(showLoading) mutableState.value = EventsDetailsState.Loading
        viewModelScope.launch {
            try {
                eventsUseCase.fetchUserProfile().collect {
                    // Classification JSON is written only when a balance is present, because both
                    // calls sit inside the apply block.
                    it.balance?.apply {
                        user.setBalance(this)
                        user.setUserClassification(gson.toJson(it.userClassifications))
                    }
                    // A category is stored only if it is non-null, is not an FTUE category, and
                    // normalizes to a non-null value.
                    if (!NavUtils.isFtueCategory(it.userCategory) && it.userCategory != null) {
                        NavUtils.getNormalizedCategory(it)?.let { category -> user.setUserCategory(category) }
                    }
                    mutableState.postValue(EventsDetailsState.Idle)
                }
            } catch (e: Exception) {
                mutableState.postValue(EventsDetailsState.Idle)
            }
        }
    }

    fun isLoggedIn():Boolean = user.shouldShowOnboarding()

    fun showError() =
        mutableState.postValue(EventsDetailsState.Error(ApiException(Throwable("We were not able to process your request, please try again."))))

    /**
     * A missing key reads as null and falls back to false.
     */
    fun isNewTradeValueSupported() = appConfig.get<Boolean>("NEW_TRADE_VALUE_SUPPORT") ?: false

}
