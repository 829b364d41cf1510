/*
 * Holds the home screen's state as StateFlows and Compose state that the UI observes: the paged
 * event feed, its metadata, banners, search and sort inputs, deep-link and push requests, and
 * onboarding highlights. Construction starts the user profile load, a Firebase token fetch when
 * the stored token is empty or "invalid", and a one-time shield id upload. getHomeScreenResponse
 * builds a request from the search history, the current instrument and the sort text, then
 * publishes a cached paging Flow; the metadata arrives separately through a callback object.
 * reloadHome(true) clears the list state before it fetches again.
 */
package com.drabetia.betterhome.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.account.EventsItem
import com.drabetia.common.model.BannerResponse
import com.drabetia.common.model.InstrumentState
import winning.model.HomeEventItemOffSet
import winning.model.HomePollItemOffSet
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.banners.BannerList
import app.analytics2.EventTracker
import app.util.isFtueCategory
import app.util.isOnboardingL1Category
import config.ConfigResolver
import app.intent5.ExternalLauncher as DeeplinkEngine
import app.home.StateFlowFactory
import app.home.StateFlowReset
import app.home.fetchFcmTokenFromFirebase
import app.home.fetchUserProfile
import app.home2.HomeDataService
import app.home2.MiscUseCase
import app.intent2.IntentFactory as HomeEventsGateway
import app.identity.AdIdProvider
import app.intent.BundleIntentFactory
import app.intent4.IntentProvider
import app.user.dob
import app.user.shieldModel
import app.user.userCategory
import app.user.radius
import app.user.referEarnUrl
import keyvalue.KeyValueReader
import app.config.ConfigProvider
import app.intent6.IntentFactory as SearchUiGateway
import app.session.TokenStore
import app.account.ShieldDeviceModel as Shield
import result.UiState as ItemState
import app.ui.widgets.InputValue
import app.user.UserData
import analytics.UserCategory
import com.drabetia.common.model.VersionModel
import com.drabetia.uisearch.model.SearchHintDetails
import com.google.gson.Gson
import app.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import opinion.models.BetterHomeScreenRequest
import opinion.models.HomeScreenMetaData

/**
 * gGson is a plain constructor parameter, used only in init to parse the stored shield model; the
 * gson property below is a separate instance.
 */
class HomeActivityBetterViewModel @Inject constructor(
    val miscUseCase: MiscUseCase,
    val homeUseCase: HomeDataService, // fetch home screen response
    val config: ConfigResolver,
    val user: UserData,
    val homeEventsFinder: HomeEventsGateway,
    val fcmHandler: TokenStore,
    val adV3ViewModelFactory: ConfigProvider,
    val eventsFinder: BundleIntentFactory,
    val analyticsGateway: EventTracker,
    val bannerComponent: BannerList,
    val searchUi: SearchUiGateway,
    gGson: Gson,
    val appConfig: KeyValueReader,
    val gatewayPaymentFinder: app.navigation2.IntentFactory,
    val fingerprintJs: AdIdProvider,
    val deeplinkEngine: DeeplinkEngine
) : ViewModel() {

    var isPollVisible: Boolean? = null
    /**
     * Set only by applyVersion and read back through versionInfo.
     */
    var versionModel: VersionModel? = null
    /**
     * Backing value for both the getter and the setter of searchHintDetails.
     */
    var usPhoneText: SearchHintDetails? = null

    val gson = Gson()

    val searchHintText: MutableStateFlow<Any?> = MutableStateFlow(null)
    val errorState: MutableStateFlow<Any?> = MutableStateFlow(null)

    /**
     * getHomeScreenResponse reads these entries in order: an entry containing "CDA" in any case
     * maps to "event", and any other entry maps to "poll".
     */
    val searchHistory = ArrayList<String>()

    /**
     * Sort text, where empty means no explicit sort; getHomeScreenResponse looks for "volume" and
     * "expiry" in it, ignoring case.
     */
    var searchQuery2: String = ""

    var searchQuery: MutableStateFlow<ItemState<String>> = StateFlowFactory.create()
    var searchHint: MutableStateFlow<String?> = MutableStateFlow("")
    var searchHint2: MutableStateFlow<ItemState<String>> = StateFlowFactory.create()
    var searchResult: MutableStateFlow<ItemState<Any>> = StateFlowFactory.create()
    var dialogState: MutableStateFlow<ItemState<Boolean>> = StateFlowFactory.create()

    val homeScreenState: MutableStateFlow<ItemState<Any>> = StateFlowFactory.create()
    val userProfileState: MutableStateFlow<ItemState<Any>> = StateFlowFactory.create()
    val loadingStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val eventsList: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())

    /** The home list's sections (categories, sub-categories, a spacer, the paged events), built once the first page is in. */
    var homeScreenUiList: ArrayList<HomeScreenUi> = ArrayList<HomeScreenUi>()

    val searchClickState: MutableStateFlow<ItemState<Any>> = StateFlowFactory.create()

    var searchFieldState: MutableState<InputValue> = mutableStateOf(InputValue(""))
    /**
     * Takes searchQuery2's value at construction, which is empty. Later assignments to
     * searchQuery2 do not change this state.
     */
    var sortFieldState: MutableState<InputValue> = mutableStateOf(InputValue(searchQuery2))

    /**
     * Success holds the paging Flow already cached in viewModelScope, so its collectors share one
     * upstream and loaded pages survive recomposition.
     */
    var homeScreenResponseState: MutableStateFlow<ItemState<Flow<PagingData<Any>>>> =
        StateFlowFactory.create()

    var homeScreenMetaDataState: MutableStateFlow<ItemState<HomeScreenMetaData>> =
        StateFlowFactory.create()

    init {
        viewModelScope.launch {
            fetchUserProfile(this@HomeActivityBetterViewModel)
        }

        // An empty or "invalid" stored token starts a Firebase fetch; any other value is kept as
        // it is.
        val token = fcmHandler.token
        if (token.isEmpty() || token == "invalid") {
            viewModelScope.launch {
                fetchFcmTokenFromFirebase(this@HomeActivityBetterViewModel)
            }
        }

        // The shield id is sent at most once. The flag is set only when the backend flow emits, so
        // a send that emits nothing leaves it false and the next construction tries again.
        if (!user.hasSentShieldId()) {
            // Input that cannot be parsed gives null, and null skips the upload, so construction
            // does not fail on a bad stored model.
            val shield: Shield? = try {
                gGson.fromJson<Shield>(
                    user.shieldModel,
                    object : TypeToken<Shield>() {}.type
                )
            } catch (e: Exception) {
                null
            }
            if (shield != null) {
                viewModelScope.launch {
                    homeUseCase.sendShieldIdToBackend(shield).collect { user.setHasSentShieldId(true) }
                }
            }
        }
        searchHint.value = user.dob
    }

    /**
     * With fetch=true the section list, events, metadata state and home state are reset before the
     * feed is fetched and the profile is reloaded, so observers see Idle or empty values rather
     * than stale data. With fetch=false a fetch happens only when eventsList is empty.
     */
    fun reloadHome(fetch: Boolean) {
        if (fetch) {
            homeScreenUiList.clear()
            eventsList.value = emptyList()
            StateFlowReset.reset(homeScreenMetaDataState)
            homeScreenState.value = ItemState.Idle()
            getHomeScreenResponse()
            viewModelScope.launch {
                fetchUserProfile(this@HomeActivityBetterViewModel)
            }
        } else {
            if (eventsList.value.isEmpty()) {
                getHomeScreenResponse()
            }
        }
    }

    /**
     * Example: history ["cda-7", "x"] gives idString "event,poll", and an empty history gives
     * null. The POLL instrument replaces either result with "poll".
     */
    fun getHomeScreenResponse() {
        // Comma-separated list of item types, one per history entry
        var idString: String? = ""
        // last is -1 for an empty history, but the loop runs only when the history is not empty.
        val last = searchHistory.size - 1
        if (searchHistory.isNotEmpty()) {
            for (i in 0..last) {
                val history = searchHistory[i]
                val isCda = history.contains("CDA", ignoreCase = true)
                val type = if (isCda) "event" else "poll"
                // A comma goes after every entry except the last, so the list has no trailing
                // separator.
                idString = if (i < last) "$idString$type," else "$idString$type"
                if (i == last) break
            }
        } else {
            idString = null
        }
        // POLL replaces the history-based list, so the request asks for polls alone.
        if (instrument == InstrumentState.POLL) idString = "poll"
        // Empty text gives "liquidity" for the new-user category and null otherwise. Text
        // containing "volume" gives "volume", text containing "expiry" gives "expiry_date", and
        // anything else gives "default". "volume" is tested first, so "volume by expiry" resolves
        // to "volume".
        val sort: String? = if (searchQuery2.isEmpty()) {
            if (user.userCategory == UserCategory.NEW_USER.category) "liquidity" else null
        } else if (searchQuery2.contains("volume", ignoreCase = true)) {
            "volume"
        } else if (searchQuery2.contains("expiry", ignoreCase = true)) {
            "expiry_date"
        } else {
            "default"
        }
        // Only an expiry sort sets isDescending, to false; every other case sends null. For
        // example, "expiry_date" gives false and "volume" gives null.
        val isDescending = if (sort != null && sort.contains("expiry", ignoreCase = true)) false else null
        val request = BetterHomeScreenRequest(sort, idString, isDescending)
        // The metadata callback writes homeScreenMetaDataState whenever the use case calls it,
        // independent of when the paging Flow is published below.
        viewModelScope.launch {
            val response: Flow<PagingData<Any>> = homeUseCase.fetchHomeScreen(
                request,
                HomeActivityBetterViewModel_HomeScreenMetaDataCallback(this@HomeActivityBetterViewModel)
            )
            homeScreenResponseState.value = ItemState.Success(response.cachedIn(viewModelScope))
        }
    }

    /**
     * Empty queries leave both flows unchanged; a non-empty query goes to searchQuery as Success
     * and to searchQueryState as the plain string.
     */
    fun emitSearchQuery(query: String) {
        if (query.isNotEmpty()) {
            searchQuery.value = ItemState.Success(query)
            searchQueryState.value = query
        }
    }

    fun emitSecondaryQuery(query: String) {
        if (query.isNotEmpty()) {
            searchHint2.value = ItemState.Success(query)
        }
    }

    /**
     * Stores the model and copies parts of it into user storage. apkUrl is stored, or "" when it
     * is null. The cancellation charge is stored as a Float only when present, and the charge text
     * only when it is not blank, so missing values keep the earlier stored ones.
     */
    fun applyVersion(mVersionModel: VersionModel) {
        versionModel = mVersionModel
        user.referEarnUrl = mVersionModel.apkUrl ?: ""

        val savedTime = versionModel?.cancellationChargePerOpinion
        val reason = versionModel?.cancellationChargeText
        if (savedTime != null) {
            user.radius = savedTime.toFloat()
        }
        if (!reason.isNullOrBlank()) {
            user.setCancellationChargeText(reason)
        }
    }

    fun getMinimumTopupForFullApp(): Int {
        // Falls back to 50 when the config holds no Int under this key.
        return appConfig.get<Int>("MINIMUM_TOPUP_FOR_FULL_APP") ?: 50
    }

    /**
     * Read-only view of dialogState; writers set dialogState directly.
     */
    fun observeDialogState(): StateFlow<ItemState<Boolean>> = dialogState.asStateFlow()

    // has spl category
    fun hasSpecialCategory(): Boolean {
        return user.userCategory.isFtueCategory() || user.userCategory.isOnboardingL1Category()
    }

    // The members the Compose home reads, under the names it uses.

    val homeScreenItems: MutableStateFlow<List<HomeScreenUi>> = MutableStateFlow(emptyList())

    /**
     * Each alias returns the same flow instance as its source, so a write through either name is
     * seen through both.
     */
    val homeMetaDataState get() = homeScreenMetaDataState

    /**
     * Same flow instance as homeScreenResponseState, given the element type the Compose home
     * expects; the cast changes only the static type.
     */
    @Suppress("UNCHECKED_CAST")
    val eventsPagingState get() = homeScreenResponseState as MutableStateFlow<ItemState<Flow<PagingData<EventsItem>>>>

    /**
     * isLoading and loadingState both return loadingStateFlow.
     */
    val isLoading get() = loadingStateFlow

    /** The home banners (GET banners). */
    val bannerState: MutableStateFlow<ItemState<List<BannerResponse>>> = StateFlowFactory.create()

    /** A category or sub-category to open, from a deep link. */
    val searchQueryState = MutableStateFlow<String?>(null)
    /**
     * Written by setSecondaryQuery together with searchHint2.
     */
    val secondaryQueryState = MutableStateFlow<String?>(null)

    /** The search hint shown on the search tab. */
    val searchHintState = MutableStateFlow<SearchHintDetails?>(null)

    /**
     * Reads and writes go to usPhoneText, so both names share one value.
     */
    var searchHintDetails: SearchHintDetails?
        get() = usPhoneText
        set(value) {
            usPhoneText = value
        }

    /**
     * Null until applyVersion has run.
     */
    val versionInfo: VersionModel?
        get() = versionModel

    /** A poll opened by a deep link (its id), and a request to show the polls. */
    val pollState: MutableStateFlow<ItemState<Int>> = StateFlowFactory.create()
    /**
     * Set to Success(true) by onPollOnBoardingTapped.
     */
    val openPollTab: MutableStateFlow<ItemState<Boolean>> = StateFlowFactory.create()

    fun observeOpenPollTab(): StateFlow<ItemState<Boolean>> = openPollTab.asStateFlow()

    /** An event, deep link or poll a push notification asked to open. */
    val pushEventIdState: MutableStateFlow<ItemState<String>> = StateFlowFactory.create()
    val pushDeepLinkState: MutableStateFlow<ItemState<String>> = StateFlowFactory.create()
    val pushPollIdState: MutableStateFlow<ItemState<Int>> = StateFlowFactory.create()

    /** Success(true) sends the bottom tabs back to Home. */
    val homeNavigationStateFlow: MutableStateFlow<ItemState<Boolean>> = StateFlowFactory.create()

    /**
     * Read-only view of homeNavigationStateFlow.
     */
    fun homeNavigationState(): StateFlow<ItemState<Boolean>> = homeNavigationStateFlow.asStateFlow()

    /** Where the onboarding highlight sits over the first event or poll, while it is shown. */
    val eventOnBoardingOffset = MutableStateFlow<Triple<HomeEventItemOffSet, Int, Int>?>(null)
    /**
     * Reset to null by onPollOnBoardingTapped.
     */
    val pollOnBoardingOffset = MutableStateFlow<HomePollItemOffSet?>(null)

    /** Success once the filters are cleared, so the sheet unchecks its items. */
    val clearFiltersState: MutableStateFlow<ItemState<Unit>> = StateFlowFactory.create()

    /** The user profile's (re)load result; Success(true) once the user is stored. */
    val refreshState: MutableStateFlow<ItemState<Boolean>> = StateFlowFactory.create()

    val loadingState get() = loadingStateFlow

    /**
     * Returns this view model itself.
     */
    val navigator get() = this

    /**
     * Like emitSecondaryQuery, but it also publishes to secondaryQueryState; an empty query
     * changes neither flow.
     */
    fun setSecondaryQuery(query: String) {
        emitSecondaryQuery(query)
        if (query.isNotEmpty()) secondaryQueryState.value = query
    }

    /**
     * Alias of reloadHome under the name the Compose home calls.
     */
    fun refreshHome(fetch: Boolean) = reloadHome(fetch)

    /** What the feed lists (HomeComposableViewModel.instrumentState): polls ask GET home_event for polls alone. */
    var instrument = InstrumentState.EVENT

    /**
     * Only a change of instrument causes a full reload; picking the current one again does
     * nothing. The field is set before reloadHome, so getHomeScreenResponse reads the new value.
     */
    fun showInstrument(state: InstrumentState) {
        if (state != instrument) {
            instrument = state
            reloadHome(true)
        }
    }

    /** The first page of events (with its metadata) and the banners. */
    fun fetchHomeScreenMetaData() {
        // The feed is fetched only when no Success is held, so repeated calls do not restart
        // paging; the banners are fetched on every call.
        if (homeScreenResponseState.value !is ItemState.Success) {
            getHomeScreenResponse()
        }
        viewModelScope.launch {
            try {
                // Each emission replaces the banner state, and an exception becomes Error with the
                // message and code taken from ApiException2.
                miscUseCase.getBanners().collect { bannerState.value = ItemState.Success(it) }
            } catch (e: Exception) {
                bannerState.value = ItemState.Error(
                    com.drabetia.template.BetterError(app.error.ApiException2(e).userMessage, app.error.ApiException2(e).errorCode)
                )
            }
        }
    }

    /** The onboarding highlight was tapped: the event opens and the highlight goes away. */
    fun onEventOnBoardingTapped(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        // Hides the highlight, then runs a reload without a forced reset, which fetches only when
        // no events are held.
        eventOnBoardingOffset.value = null
        reloadHome(false)
    }

    fun onPollOnBoardingTapped(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        // Hides the highlight and asks the UI, through openPollTab, to show the polls.
        pollOnBoardingOffset.value = null
        openPollTab.value = ItemState.Success(true)
    }
}
