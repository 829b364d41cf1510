/*
 * Keeps the live events tab's state. It loads live events and spin wheel data together, splits the
 * events into banner and full lists, and indexes the non-banner events by sub-category. It also
 * decides once per day whether to fetch the winning card. Building it starts the first load,
 * tracks a screen event and, when the daily check passes, launches ShowTournamentWinningCardJob.
 * The job, collector and handler classes read miscUseCase and write liveEventsState, currentDialog
 * and the winning card flag directly, so this class is their shared state.
 */
package com.drabetia.home.bottom_tab_live_events

import app.analytics2.EventTracker
import app.analytics2.EventType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.template.BetterError
import app.ui.SpinWheelDialogState
import app.error.ApiException2
import app.home.TextAndFlowUtil.newFlow
import app.home.ErrorLiveDataUtil.postError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import opinion.models.LiveEvents
import result.UiState
import app.home2.MiscUseCase
import app.user.UserData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LiveEventsContainerViewModel(
    val analyticsGateway: EventTracker,
    val miscUseCase: MiscUseCase,
    val user: UserData
) : ViewModel() {

    /**
     * Set once when the view model is built, so an instance kept past midnight still uses the
     * earlier date.
     */
    private val today = Date()

    /**
     * Joined to today's date and parsed with dateTimeFormat to get the daily cutoff instant.
     */
    private val cutoffTime = "07:00:00"
    /**
     * Its output is compared as a string with the user's stored registration and current dates, so
     * those must use the same dd-MM-yyyy form.
     */
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    private val dateTimeFormat = SimpleDateFormat("dd-MM-yyyy hh:mm:ss", Locale.getDefault())

    private val spinWheelMutableFlow = newFlow<SpinWheelResponseModel?>()
    val spinWheelFlow = spinWheelMutableFlow.asStateFlow()

    var liveEventsState = MutableLiveData<LiveEventsState?>()

    var liveEventsMutableFlow = newFlow<UiState<ArrayList<LiveEvents>>>()
    var liveEventsFlow = liveEventsMutableFlow.asStateFlow()

    private val bannerMutableFlow = newFlow<UiState<ArrayList<LiveEvents>>>()
    val bannerFlow = bannerMutableFlow.asStateFlow()

    var selectedTabIndex: Int = -1
    /**
     * Later events with the same subCategoryId overwrite earlier ones, and nothing in this class
     * removes entries between loads.
     */
    val itemsByKey = mutableMapOf<String?, LiveEvents>()

    /** The sub-category a deep link asks the live tab to open (HomeContainerActivity posts it). */
    val subCategoryState = MutableStateFlow<UiState<String>>(UiState.Idle())

    private val winningCardMutableFlow = MutableStateFlow(false)
    val winningCardFlow = winningCardMutableFlow.asStateFlow()

    var currentDialog: SpinWheelDialogState = SpinWheelDialogState.NoDialog

    /**
     * One list object that each load clears and refills, and then wraps in the Content state.
     */
    private val liveEvents = arrayListOf<LiveEvents>()

    init {
        fetchLiveEventsAndBanner(false)
        analyticsGateway.trackScreen(
            "LiveEventsScreenOpened",
            EventType.Default
        );
        if (shouldShowDailyDialog()) {
            viewModelScope.launch {
                ShowTournamentWinningCardJob(this@LiveEventsContainerViewModel).run()
            }
        }
    }

    fun fetchLiveEventsAndBanner(fetchAgain: Boolean) {

        // A load already in progress is only restarted when a refetch is forced
        if (!fetchAgain && liveEventsMutableFlow.value is UiState.Empty) return
        // Empty serves as the loading marker that the guard above checks.
        liveEventsMutableFlow.value = UiState.Empty()

        viewModelScope.launch {
            try {
                val liveEventsFlow = miscUseCase.getLiveEvents()
                val spinWheelFlow = miscUseCase.getSpinWheel()

                // zip pairs the nth emission of each flow and stops when either flow ends. If live
                // events emit twice and the spin wheel once, only the first pair is processed.
                liveEventsFlow.zip(spinWheelFlow) { savedEvents, banners ->
                    indexLiveEvents(savedEvents)

                    liveEvents.clear()

                    arrayListOf<LiveEvents>().also {
                        // The spin wheel value is published before the banner and event lists.
                        spinWheelMutableFlow.value = banners
                        // Every event goes into liveEvents, and an event with bannerResponses is
                        // also added to the banner list, so it appears in both.
                        savedEvents.forEach { savedEvent ->
                            if (savedEvent.bannerResponses != null) it.add(savedEvent)
                            liveEvents.add(savedEvent)
                        }
                        bannerMutableFlow.value = UiState.Content(it)
                        liveEventsMutableFlow.value = UiState.Content(liveEvents)
                    }
                }.collect()
            } catch (e: Exception) {
                val error = ApiException2(e)
                postError(BetterError(error.userMessage, error.errorCode), liveEventsMutableFlow)
            }
        }
    }

    // Joins the dot-separated parts, e.g. "1.2.3" becomes 123
    fun versionCodeFromVersionName(versionName: String): Int {
        var versionCode = ""
        versionName.split(".").forEach { versionCode += it }
        // toInt throws if a part holds anything other than digits, or if the name is empty.
        return versionCode.toInt()
    }

    // True at most once a day, after the cutoff time, and never on the registration day
    fun shouldShowDailyDialog(): Boolean {
        val isRegistrationDate = dateFormat.format(today) == user.getRegistrationDate()
        // Also returns false when user.shouldShowOnboarding() is false.
        if (isRegistrationDate || !user.shouldShowOnboarding()) return false

        val dateNow = dateFormat.format(today)
        // A stored date equal to today means the dialog was already shown today.
        if (user.getCurrentDate() == dateNow) return false

        val isAfterTime = try {
            val currentTime = Calendar.getInstance(Locale.getDefault()).time
            val dateTimeNow = "$dateNow $cutoffTime"
            val cutoffDate = dateTimeFormat.parse(dateTimeNow)
            currentTime.after(cutoffDate)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        if (isAfterTime) {
            // The date is saved only on a true result. A call at 06:30 returns false and saves
            // nothing, a call at 08:00 returns true and saves the date, and any later call that
            // day returns false.
            user.setCurrentDate(dateNow)
            return true
        }

        return false
    }

    /**
     * Only events without bannerResponses are indexed.
     */
    fun indexLiveEvents(liveEvents: List<LiveEvents>) {
        liveEvents.forEach { event ->
            if (event.bannerResponses == null) {
                itemsByKey[event.subCategoryId] = event
            }
        }
    }

    /**
     * Stores the dialog only, and nothing is emitted to observers.
     */
    fun setDialog(dialog: SpinWheelDialogState) {
        currentDialog = dialog
    }

    fun setWinningCardVisible(visible: Boolean) {
        winningCardMutableFlow.value = visible
    }
}
