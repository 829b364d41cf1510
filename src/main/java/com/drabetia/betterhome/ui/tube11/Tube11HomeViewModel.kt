/*
 * Keeps the home screen's state in state flows and drives its loading. refreshAll can clear
 * banners, leagues and featured lists, then calls getLeaguesV2 and fetchBanner, each of which does
 * nothing while its state already holds content. refresh adds pull-to-refresh tracking by setting
 * a count of two pending fetches, which onRefreshFetchDone counts down. The leagues flow reports
 * featured leagues and popup data through callbacks, and a missing popup may lead to the daily
 * winning card. ItemSelectHandler writes the selected tube and league fields directly.
 */
package com.drabetia.betterhome.ui.tube11

import app.user.UserData
import app.analytics2.EventData
import app.analytics2.EventTracker
import app.analytics2.EventType
import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.drabetia.common.model.BannerResponse
import com.drabetia.template.BetterError
import com.google.gson.Gson
import app.config.ConfigProvider
import app.categories.DateUtils
import app.intent5.ExternalLauncher
import app.error.ApiException2
import app.intent.BundleIntentFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.account.DateFormatter
import app.account.FeaturedLeague
import app.account.PopupData
import app.account.UpcomingLeague
import app.navigation2.IntentFactory
import app.banners.RemoteEndpointStrategy
import result.UiState
import app.theme.ColorTokens
import app.home2.HomeDataService
import app.home2.MiscUseCase
import app.home.ErrorLiveDataUtil
import app.home.emptyStateFlow
import winning.model.HomeLeagueItemOffSet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class Tube11HomeViewModel(
    private val homeUseCase: HomeDataService,
    gson: Gson,
    private val deeplinkEngine: ExternalLauncher,
    val analyticsGateway: EventTracker,
    private val configProvider: ConfigProvider?,
    val gatewayPaymentFinder: IntentFactory,
    val miscUseCase: MiscUseCase,
    remoteEndpointStrategy: RemoteEndpointStrategy?,
    val eventsFinder: BundleIntentFactory,
    val user: UserData
 ) : ViewModel(){
    /**
     * Written together with selectedLeague by ItemSelectHandler, and read there to choose between
     * selecting and clearing.
     */
    var selectedTube: HomeLeagueItemOffSet? = null
    var selectedLeague: FeaturedLeague? = null
    init {

        // Logged once per view model instance, at construction.
        analyticsGateway.trackScreen("Tube11HomeScreenOpened", EventType.Default)
    }

    /**
     * Joins the dot-separated parts and parses the result, so "1.2.10" gives 1210. Any non-digit
     * or empty part, including an empty input, makes toInt throw NumberFormatException.
     */
    fun parseVersion(version: String): Int {
        var versionInt = ""
        val parts = version.split(".")
        for (part in parts) {
            versionInt += part
        }
        return versionInt.toInt()
    }

     /**
      * The dim colour that ItemSelectHandler copies into backgroundColorState on a selection; that
      * state starts as the theme background.
      */
     val backgroundColor = Color.Black.copy(alpha = 0.6f)

     val backgroundColorState = mutableStateOf(ColorTokens.Background)
    private val _loadingState = MutableStateFlow(false)
     val loadingState:MutableStateFlow<Boolean> = _loadingState

    /**
     * Only a Content value counts as loaded, both for getLeaguesV2's guard and for
     * isContentLoaded.
     */
    private val _leaguesState = emptyStateFlow<Flow<PagingData<UpcomingLeague>>>()
     val leaguesState  = _leaguesState

    private val _selectedTubeState =
        MutableStateFlow<HomeLeagueItemOffSet?>(null)
     val selectedTubeState:MutableStateFlow<HomeLeagueItemOffSet?> = _selectedTubeState

    private var _eventsState =
        MutableStateFlow<Any?>(null)
     val eventsState = _eventsState

    private var _contestsState =
        MutableStateFlow<Any?>(null)
     val contestsState = _contestsState


    private var _popupState =
        MutableStateFlow<Tube11UiState.PopupState?>(null)
     val popupState = _popupState

    private val _isRefreshingState = MutableStateFlow(false)
     val isRefreshingState = _isRefreshingState

    private val _sheetVisibleState = MutableStateFlow(false)

    private val _dialogVisibleState = MutableStateFlow(false)

    fun setDialogVisible(bool: Boolean) {
        _dialogVisibleState.value = bool

    }
    val dialogVisibleState = _dialogVisibleState

    val dialogVisible get() = _dialogVisibleState.asStateFlow()

    fun setSheetVisible(bool: Boolean) {
        _sheetVisibleState.value = bool
    }
    val sheetVisibleState = _sheetVisibleState

    val sheetVisible get() = _sheetVisibleState.asStateFlow()

    /** The winning card WinningCardCollector posts; the home screen shows it in the sheet. */
    val winningCardState = MutableStateFlow<Tube11UiState.WinningCardState?>(null)
    private val _bannersState = emptyStateFlow<List<BannerResponse>>()
     val bannersState = _bannersState

     private val _featuredState = emptyStateFlow<List<FeaturedLeague>>()
     val featuredState = _featuredState

     private val _featuredLeaguesState = emptyStateFlow<List<FeaturedLeague>>()
     val featuredLeaguesState = _featuredLeaguesState

     private val _pageIndexState =
        MutableStateFlow<UiState<Int?>>(UiState.Content(0)) // Default to the first page
     val pageIndex = _pageIndexState.asStateFlow()
     val pageIndexState get() = _pageIndexState

    /**
     * Captured once at construction, so the date checks in sendPopupResponse use the creation day,
     * not the day of the call.
     */
    private val today = Date()
    /**
     * Joined with today's date and parsed with the 12-hour hh pattern, which has no AM/PM field,
     * so it reads as 7 in the morning.
     */
    private val cutoffTime = "07:00:00"
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    private val dateTimeFormat = SimpleDateFormat("dd-MM-yyyy hh:mm:ss", Locale.getDefault())

    var banners : List<BannerResponse> = emptyList()

    @SuppressLint("SimpleDateFormat")
    private val dateFormate1 = SimpleDateFormat("dd MMM", Locale.getDefault())


    /**
     * With true, the four content states are reset to Empty so both fetch guards let a new request
     * through. With false, only states that are not yet Content are fetched.
     */
    fun refreshAll(isCalledForTopTabChange: Boolean) {
        _isRefreshingState.value = false
        if (isCalledForTopTabChange ) {
            _bannersState.value = UiState.Empty()
            _leaguesState.value  = UiState.Empty()
            _featuredState.value = UiState.Empty()
            _featuredLeaguesState.value =  UiState.Empty()
        }

                getLeaguesV2()
                fetchBanner()
    }

    /**
     * The featured-leagues callback given to observeResults; each call replaces the whole list.
     */
    private fun sendFeaturedLeagueListResponse(leagues: List<FeaturedLeague>) {
        _featuredLeaguesState.value  = UiState.Content(leagues)
    }

    /**
     * A non-null popup takes priority: it is stored and the dialog is shown. With no popup, the
     * winning card is considered only if the user is logged in, did not register today (compared
     * as dd-MM-yyyy strings), and shouldShowOnboarding is true.
     */
    private fun sendPopupResponse(popupData: PopupData?) {
        if(popupData!=null){
            _popupState.value = Tube11UiState.PopupState(popup = popupData)
            setDialogVisible(true)
        }else{
            if (!(dateFormat.format(today) == user.getRegistrationDate()) && user.isLoggedIn()) {
                val showWinningCardOnLaunch = user.shouldShowOnboarding()

                // Call showWinningCard if required
                if (showWinningCardOnLaunch) {
                    var shouldShowAnimation = false
                    val todayDate = dateFormat.format(today)
                    val currentDate = user.getCurrentDate()
                    // The stored date marks the last day the card was shown. At 06:30 with
                    // yesterday stored, nothing is saved, so a later call after 07:00 the same day
                    // can still show the card.
                    if (currentDate != todayDate) {
                        val currentTime = Calendar.getInstance(Locale.getDefault()).time
                        try {
                            val combinedDateTimeString = todayDate + " " + cutoffTime
                            val cutoffDateTime = dateTimeFormat.parse(combinedDateTimeString)

                            if (currentTime.after(cutoffDateTime)) {
                                // Remember today's date so the card shows once per day
                                user.setCurrentDate(todayDate)
                                shouldShowAnimation = true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }



                    if (shouldShowAnimation) {
                        // Runs in viewModelScope, so it is cancelled when the view model is
                        // cleared.
                        viewModelScope.launch {
                            ShowWinningCardCoroutine(
                                viewModel = this@Tube11HomeViewModel
                            )()
                        }
                    }
                }
            }
        }
    }

    /**
     * Error and Empty states both allow a new fetch. cachedIn shares the loaded pages among
     * collectors for as long as viewModelScope lives.
     */
    fun getLeaguesV2() {

        if(_leaguesState.value !is UiState.Content<*>){
            viewModelScope.launch {
                try {
                    val leaguesFlow =  homeUseCase.observeResults(
                        onSuccess = ::sendFeaturedLeagueListResponse,
                        onPopup = ::sendPopupResponse
                    )
                    val scopedFlow = leaguesFlow.cachedIn(viewModelScope)
                      _leaguesState.value =  UiState.Content(scopedFlow)
                    // Counted as done once the flow is created, before any page has loaded.
                    onRefreshFetchDone()
                } catch (e: Exception) {
                    val event = ApiException2(e)
                    // Post the error to the state flow
                    ErrorLiveDataUtil.postError(
                        BetterError(
                            message = event.userMessage,
                            errorCode = event.errorCode,
                            errorTitle = event.title
                        ),
                        _leaguesState
                    )
                    onRefreshFetchDone()
                }
            }
        }
    }

     /**
      * Each emission replaces the banners and counts one fetch as done. A flow that emits several
      * times decrements the counter more than once; one that never emits never decrements it from
      * here.
      */
     fun fetchBanner() {
        if (_bannersState.value !is UiState.Content<*>) {
            viewModelScope.launch {
                try {
                    homeUseCase.getOpinions().collect {
                        _bannersState.value = UiState.Content(it)
                        onRefreshFetchDone()
                    }
                } catch (e: Exception) {
                    val event = ApiException2(e)
                    // Post the error to the state flow
                    ErrorLiveDataUtil.postError(
                        BetterError(
                            message = event.userMessage,
                            errorCode = event.errorCode
                        ),
                        _bannersState
                    )
                    onRefreshFetchDone()
                }
            }
        }
    }
     /**
      * Start and end are converted from the date-time format to the time format and joined as
      * "start-end". The date comes from the start time alone.
      */
     fun trackLeagueCardClick(id: String, startTime: String, endTime: String) {
        val startTimeWithoutSeconds =  DateUtils.convertDateFormat(
            DateFormatter.dateTimeFormat,
            DateFormatter.timeFormat, startTime

        )
        val endTimeWithoutSeconds =  DateUtils.convertDateFormat(
            DateFormatter.dateTimeFormat,
            DateFormatter.timeFormat,
            endTime)
        val date =  DateUtils.convertDateFormat(
            DateFormatter.dateTimeFormat,
            DateFormatter.dateFormat, startTime)

        analyticsGateway.trackEvent(data = object : EventData {
            override val name: String
                get() = "LeagueCardClicked"

            override val parameters: Map<String, String>
                get() = mapOf(
                    "League ID" to id,
                    "League Time" to "$startTimeWithoutSeconds-$endTimeWithoutSeconds",
                    "League Date" to date
                )
        })
    }



    /**
     * Requires only banners and leagues; the featured lists do not count.
     */
    val isContentLoaded: Boolean
        get() = _bannersState.value is UiState.Content<*> &&
                _leaguesState.value is UiState.Content<*>

    fun isLoggedOut(): Boolean = !user.isLoggedIn()

    /** The version check's result: a forced or a suggested update. */
    val versionState = MutableStateFlow<Tube11UiState?>(null)

    /** Pull to refresh: the indicator shows while this is true. */
    val swipeRefreshing = MutableStateFlow(false)

    /**
     * Set to 2 by refresh, one for each fetch. Fetches outside a refresh push it below zero, which
     * the <= 0 check tolerates.
     */
    private var pendingRefreshFetches = 0

    private fun onRefreshFetchDone() {
        pendingRefreshFetches--
        if (pendingRefreshFetches <= 0) swipeRefreshing.value = false
    }

    /**
     * Passing true clears the content states, so both fetches always run and each reaches
     * onRefreshFetchDone.
     */
    fun refresh() {
        swipeRefreshing.value = true
        pendingRefreshFetches = 2
        refreshAll(true)
    }

    fun setLoaderVisible(visible: Boolean) {
        _loadingState.value = visible
    }

    /** The floating how-to-play button: logs the click and opens the tutorial video. */
    fun onFloatingButtonClick(context: Context) = OpenHowToPlayVideo(this, context)()
}
