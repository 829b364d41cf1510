/*
 * Drives the tournament screen: fetchTournament builds a cached tournament pager once, then
 * collects the repository's tournament response state, turning each Content value into reward and
 * tag lists, a days-left string, a time value and label, and finally a Success in
 * tournamentResult. Three StateFlows started eagerly in viewModelScope derive the leader name, the
 * user position and a winners list from tournamentResult, so they follow each new Success.
 * joinTournament reports its outcome through joinTournamentResult. trackEvent adds the current
 * tournamentId to every analytics event, and the fetch request reads the same field, so callers
 * set it before fetching.
 */
package com.drabetia.uitournamentscene.ui.tournament

import app.analytics2.EventData
import app.analytics2.EventTracker
import app.analytics2.EventType
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import keyvalue.KeyValueReader as AppConfig
import com.drabetia.uitournamentscene.remote.data.TournamentRewards
import app.intent.BundleIntentFactory
import app.home.EmptyStateSetter
import app.home.TextAndFlowUtil.newFlow
import app.intent2.IntentFactory as HomeWidgetGateway
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.error.ApiException2
import com.drabetia.template.BetterError
import tournament.TournamentId
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.navigation2.IntentFactory
import app.navigation3.ActivityIntentFactory
import remoteconfig.ConfigDependencies
import repository.TournamentRepository
import result.UiState
import app.tournament.ui.CountdownTask
import tournament.FetchTournamentRequest as TournamentRequest
import tournament.FetchTournamentResponse as TournamentResponse
import tournamentscreen.TournamentDialog
import app.home.MapFactory
import app.ui.widgets.ItemState
import widgets.addAllMapped

class TournamentViewModel(val analyticsEngineGateway: EventTracker,
    val tournamentRepository: TournamentRepository,
    val eventsFinder: BundleIntentFactory,
    val gatewayPaymentFinder: IntentFactory,
    val homeFinder: HomeWidgetGateway,
    val melraFenFinder: ActivityIntentFactory,
    val firebaseSettingProvider: ConfigDependencies, val appConfig: AppConfig
) : ViewModel() {
    val scopeJob: MutableStateFlow<Job?> = newFlow()

    class AnalyticsEvent(
        override val name: String,
        override val parameters: Map<String, Any>,
    ) : EventData

    var isFirstLoad = false
    private var screenLoaded = false

    /**
     * Compose state rather than a StateFlow, so composables reading it recompose when showDialog
     * replaces the value; it starts with no dialog.
     */
    val dialogState = mutableStateOf<TournamentDialog>(TournamentDialog.NoDialog)

    private val firebaseSettings = firebaseSettingProvider.crashlytics()

    fun cancelScope() {
        EmptyStateSetter.setEmptyState(scopeJob)
    }
    val participantsById = HashMap<Int, ItemState>()
    val prizesById = HashMap<Int, ItemState>()
    var rewards = mutableListOf<TournamentRewards>()
    var tags = mutableListOf<String>()
    val daysLeft = MutableStateFlow("")
    /**
     * fetchTournament builds the pager only while this is Loading and then sets it to Success, so
     * the pager is built once unless the state goes back to Loading.
     */
    val tournamentState = MutableStateFlow<UiState<Any>>(UiState.Loading())

    init {
        analyticsEngineGateway.trackScreen("Tournament", EventType.Default)
    }

    val tournamentStateFlow = tournamentState.asStateFlow()
    val tournamentResult = newFlow<UiState<TournamentResponse>>()
    val tournamentResultFlow = tournamentResult.asStateFlow()
    val timeValue: MutableStateFlow<UiState<String>> = MutableStateFlow(UiState.Success(""))
    val timeValueFlow = timeValue.asStateFlow()
    val timeLabel: MutableStateFlow<UiState<String>> = MutableStateFlow(UiState.Success("Date"))
    val timeLabelFlow = timeLabel.asStateFlow()
    /**
     * Guards the countdown setup so only the first hoursLeft text seen is parsed; hours, minutes
     * and seconds stay -1 until then.
     */
    var endTimeParsed = false
    var hoursLeft = -1
    var minutesLeft = -1
    var secondsLeft = -1
    val selectedFilters = arrayListOf<String>()
    var selectedSport = ""
    val shareState = newFlow<Any>()
    val shareStateFlow = shareState.asStateFlow()
    /**
     * TournamentID is put before the caller's metadata, so a metadata entry with that key replaces
     * it; tournamentId is read at call time, so events sent before it is set carry its empty
     * default.
     */
    fun trackEvent(eventName: String, metadata: Map<String, Any>) {
        val modifiedMetadata = mutableMapOf<String, Any>().apply {
            put("TournamentID", tournamentId)
            putAll(metadata)
        }
        analyticsEngineGateway.trackEvent(
            AnalyticsEvent(
                name = eventName, parameters = modifiedMetadata
            )
        )
    }

    var tournamentId = ""
    fun fetchTournament() {
        // cachedIn keeps the loaded pages in viewModelScope, so later collectors reuse them and
        // the cache ends when the view model is cleared.
        if (tournamentState.value is UiState.Loading) {
            tournamentState.value = UiState.Success(
                tournamentRepository.getTournamentPager(
                    TournamentRequest(
                        tournamentId,
                        selectedSport,
                        selectedFilters
                    )
                ).cachedIn(viewModelScope)
            )
        }
        // Don't fetch if we already have content
        if (tournamentResult.value is UiState.Success) return

        // Only Success stops later calls, so after Empty or Error another call fetches again.
        tournamentResult.value = UiState.Empty()
        // Each call that passes the Success check launches its own collector, which runs in
        // viewModelScope for as long as the repository flow emits.
        viewModelScope.launch {
            tournamentRepository.getTournamentResponseState().collect {
                if (it is UiState.Content) {
                    // screenLoaded is private and set only here, so the loaded event is sent once
                    // per view model even across repeated responses.
                    if (!screenLoaded) {
                        screenLoaded = true
                        trackEvent("TournamentScreenLoaded", mapOf())
                    }
                    // New lists on every Content value, so mapping a later response never appends
                    // to the previous rewards or tags.
                    rewards = mutableListOf()
                    tags = mutableListOf()
                    it.data.metaData.rewards?.let { rewardsToMap -> rewards.addAllMapped(rewardsToMap,firebaseSettings) }
                    // Text before the first "/" becomes daysLeft, e.g. "07/50" gives "7" because
                    // toInt drops the leading zero.
                    val split = it.data.metaData.rankDetails
                    // A "-" means no days count is available yet
                    daysLeft.value = if (split.contains("-")) "--" else split.split("/")[0].toInt().toString()
                    it.data.metaData.rules?.let { rulesToMap -> tags.addAllMapped(rulesToMap,firebaseSettings) }
                    it.data.metaData.hoursLeft?.let { hoursLeftTxt ->
                        if (!endTimeParsed) {
                            endTimeParsed = true
                            // Expects "hours:minutes:seconds", e.g. "30:15:00" gives 30, 15 and 0,
                            // and since 30 > 24 the label is "End Date"; "12:15:00" gives "Hours
                            // Left". The timer starts with no delay.
                            val split = hoursLeftTxt.split(":")
                            hoursLeft = split[0].toInt()
                            minutesLeft = split[1].toInt()
                            secondsLeft = split[2].toInt()
                            timeLabel.value =
                                if (hoursLeft > 24) UiState.Success("End Date") else UiState.Success(
                                    "Hours Left"
                                )
                            // Ticks the countdown once per second
                            MapFactory.timer().schedule(CountdownTask(this@TournamentViewModel), 0, (1000).toLong())
                        }
                    } ?: run {
                        // Without hoursLeft the screen shows fixed text: endDate labelled "End
                        // Date" when present, otherwise dateRange labelled "Date".
                        if (it.data.metaData.endDate != null) {
                            timeValue.value = UiState.Success(it.data.metaData.endDate!!)
                            timeLabel.value = UiState.Success("End Date")
                        } else {
                            timeValue.value = UiState.Success(it.data.metaData.dateRange!!)
                            timeLabel.value = UiState.Success("Date")
                        }
                    }
                    // Published last, after the lists and time fields, so the derived flows and
                    // other collectors see a response whose side fields already match it.
                    tournamentResult.value = UiState.Success(it.data)
                } else if (it is UiState.Error) {
                    // An Error leaves the earlier lists and time fields as they were, and because
                    // it is not Success, the next fetchTournament call fetches again; other states
                    // are ignored.
                    tournamentResult.value = UiState.Error(it.error)
                }
            }
        }
    }
    fun showDialog(value: TournamentDialog) {
        dialogState.value = value
    }

    val joinTournamentResult = MutableStateFlow<UiState<Unit>>(UiState.Idle())

    /**
     * Pays the entry fee and joins; a failed join carries the HTTP status as its error code (402:
     * not enough balance).
     */
    suspend fun joinTournament(tournamentId: String) {
        // A failure upstream is caught and published as an Error carrying ApiException2's message,
        // code and title, after which the flow completes; each value that does arrive sends
        // TournamentJoined and sets Success.
        tournamentRepository.enterTournament(TournamentId(tournamentId))
            .catch { e ->
                val error = ApiException2(e)
                joinTournamentResult.value =
                    UiState.Error(BetterError(message = error.userMessage, errorCode = error.errorCode, errorTitle = error.title))
            }
            .collect {
                trackEvent("TournamentJoined", mapOf())
                joinTournamentResult.value = UiState.Success(Unit)
            }
    }

    fun onTopUpClicked() {
        trackEvent("TopUpClicked", mapOf())
    }

    /**
     * Null for any state but Success, which is why currentLeaderState falls back to "" and
     * userPositionState to "-".
     */
    private fun metaDataOf(state: UiState<TournamentResponse>) = (state as? UiState.Success)?.data?.metaData

    /** Name of the current leader, from the leaderboard the tournament details carry. */
    val currentLeaderState: StateFlow<String> = tournamentResult
        .map { metaDataOf(it)?.leaderboard?.firstOrNull()?.name.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** The user's "rank/total", or "-" while there is no rank. */
    val userPositionState: StateFlow<String> = tournamentResult
        .map { metaDataOf(it)?.rankDetails ?: "-" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "-")

    /**
     * Formats each leaderboard entry as rank, dot and name, e.g. rank 2 named "Team A" gives "2.
     * Team A" and a null name gives "2. "; empty when there is no Success.
     */
    val winnersState: StateFlow<List<String>> = tournamentResult
        .map { state -> metaDataOf(state)?.leaderboard?.map { "${it.rank}. ${it.name.orEmpty()}" } ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
