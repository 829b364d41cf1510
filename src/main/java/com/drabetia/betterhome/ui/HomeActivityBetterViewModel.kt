package com.drabetia.betterhome.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.analytics.AppAnalyticsController
import app.analytics2.EventTracker
import app.util.isFtueCategory
import app.util.isOnboardingL1Category
import config.ConfigResolver
import app.deeplink.DeeplinkEngine
import app.home.StateFlowFactory
import app.home.StateFlowReset
import app.home.loadInitialData
import app.home.refreshFcmToken
import app.home.sendShieldDetails
import app.home2.HomeDataService
import app.home2.MiscUseCase
import app.homeevents.HomeEventsGateway
import app.identity.AdIdProvider
import app.intent.BundleIntentFactory
import app.intent4.IntentProvider
import keyvalue.KeyValueReader
import app.remoteconfig.ConfigProvider
import app.search.SearchUiGateway
import app.session.TokenStore
import app.shield.Shield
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
 * gGson is not kept as a property, so it is used only while init parses the stored shield model.
 */
class HomeActivityBetterViewModel @Inject constructor(
    val miscUseCase: MiscUseCase,
    val homeUseCase: HomeDataService, // fetch home screen response
    val config: ConfigResolver,
    val user: UserData,
    val homeEventsFinder: HomeEventsGateway,
    val fcmHandler: TokenStore,
    val adV3ViewModelFactory: ConfigProvider?,
    val eventsFinder: BundleIntentFactory,
    val analyticsGateway: EventTracker,
    val analyticsHelper: AppAnalyticsController?,
    val searchUi: SearchUiGateway,
    gGson: Gson,
    val appConfig: KeyValueReader,
    val gatewayPaymentFinder: IntentProvider,
    val fingerprintJs: AdIdProvider,
    val deeplinkEngine: DeeplinkEngine
) : ViewModel() {

    var hasLoadedUser: Boolean? = null
    var versionModel: VersionModel? = null
    var usPhoneText: SearchHintDetails? = null

    val gson = Gson()

    val searchHintText: MutableStateFlow<Any?> = MutableStateFlow(null)
    val errorState: MutableStateFlow<Any?> = MutableStateFlow(null)

    val searchHistory = ArrayList<String>()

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

    var phoneRecommendationNetwork: ArrayList<Any> = ArrayList<Any>()

    val searchClickState: MutableStateFlow<ItemState<Any>> = StateFlowFactory.create()

    var searchFieldState: MutableState<InputValue> = mutableStateOf(InputValue(""))
    /**
     * This is seeded from searchQuery2, which is always "" at construction, and later changes to
     * searchQuery2 do not update it.
     */
    var sortFieldState: MutableState<InputValue> = mutableStateOf(InputValue(searchQuery2))

    var homeScreenResponseState: MutableStateFlow<ItemState<Flow<PagingData<Any>>>> =
        StateFlowFactory.create()

    var homeScreenMetaDataState: MutableStateFlow<ItemState<HomeScreenMetaData>> =
        StateFlowFactory.create()

    /**
     * The initial load, the token refresh and the shield upload each run in their own coroutine,
     * so none of them waits for another.
     */
    init {
        viewModelScope.launch {
            loadInitialData()
        }

        val token = fcmHandler.token
        // An empty token and the literal "invalid" both count as missing, and either one triggers
        // a refresh.
        if (token.isEmpty() || token == "invalid") {
            viewModelScope.launch {
                refreshFcmToken()
            }
        }

        if (!user.hasSentShieldId()) {
            // If the stored JSON is malformed, parsing gives null, and nothing is sent this time.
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
                    sendShieldDetails(shield)
                }
            }
        }
        searchHint.value = user.dob
    }

    fun reloadHome(fetch: Boolean) {
        // A forced reload clears every cached list and state before fetching again. A non-forced
        // call fetches only when no events are loaded yet.
        if (fetch) {
            phoneRecommendationNetwork.clear()
            eventsList.value = emptyList()
            StateFlowReset.reset(homeScreenMetaDataState)
            homeScreenState.value = ItemState.Idle()
            getHomeScreenResponse()
            viewModelScope.launch {
                loadInitialData()
            }
        } else {
            if (eventsList.value.isEmpty()) {
                getHomeScreenResponse()
            }
        }
    }

    fun getHomeScreenResponse() {
        // Comma-separated list of item types, one per history entry
        var idString: String? = ""
        // Example: history ["xCDA1", "abc"] gives idString "event,poll". An empty history sends
        // null, not "".
        val last = searchHistory.size - 1
        if (searchHistory.isNotEmpty()) {
            for (i in 0..last) {
                val history = searchHistory[i]
                val isCda = history.contains("CDA", ignoreCase = true)
                val type = if (isCda) "event" else "poll"
                idString = if (i < last) "$idString$type," else "$idString$type"
                if (i == last) break
            }
        } else {
            idString = null
        }
        // The checks run in order, so a query containing both "volume" and "expiry" sorts by
        // "volume". With an empty query, only new users get "liquidity"; everyone else sends null.
        val sort: String? = if (searchQuery2.isEmpty()) {
            if (user.dob == UserCategory.NEW_USER.category) "liquidity" else null
        } else if (searchQuery2.contains("volume", ignoreCase = true)) {
            "volume"
        } else if (searchQuery2.contains("expiry", ignoreCase = true)) {
            "expiry_date"
        } else {
            "default"
        }
        // This is false only for the expiry sort and null for every other sort.
        val isDescending = if (sort != null && sort.contains("expiry", ignoreCase = true)) false else null
        val request = BetterHomeScreenRequest(sort, idString, isDescending)
        viewModelScope.launch {
            val response = homeUseCase.fetchHomeScreen(
                request,
                HomeActivityBetterViewModel_HomeScreenMetaDataCallback(this@HomeActivityBetterViewModel)
            )
            // cachedIn keeps the loaded pages alive for the view model's lifetime, so collectors
            // that collect again share them instead of reloading.
            homeScreenResponseState.value = ItemState.Success(response.cachedIn(viewModelScope))
        }
    }

    /**
     * An empty query is ignored, and the previous value stays in place.
     */
    fun emitSearchQuery(query: String) {
        if (query.isNotEmpty()) {
            searchQuery.value = ItemState.Success(query)
        }
    }

    fun emitSecondaryQuery(query: String) {
        if (query.isNotEmpty()) {
            searchHint2.value = ItemState.Success(query)
        }
    }

    fun applyVersion(mVersionModel: VersionModel) {
        versionModel = mVersionModel
        // A null apkUrl is stored as "", never as null.
        user.shieldModel = mVersionModel.apkUrl ?: ""

        val savedTime = versionModel?.savedTime
        val reason = versionModel?.reason
        if (savedTime != null) {
            user.radius = savedTime.toFloat()
        }
        // A blank or null reason leaves the stored shieldStart unchanged.
        if (!reason.isNullOrBlank()) {
            user.shieldStart = reason
        }
    }

    fun getMinimumTopupForFullApp(): Int {
        // The default is 50 when the key is missing or null. A stored value that is not an Int
        // makes the cast throw.
        return appConfig.get("MINIMUM_TOPUP_FOR_FULL_APP") as Int? ?: 50
    }

    fun observeDialogState(): StateFlow<ItemState<Boolean>> = dialogState.asStateFlow()

    // has spl category
    fun hasSpecialCategory(): Boolean {
        return user.dob.isFtueCategory() || user.dob.isOnboardingL1Category()
    }
}
