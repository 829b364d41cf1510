package com.drabetia.tube11.zalronex

import app.analytics2.EventTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.drabetia.template.BetterError
import app.zalronex.ZalroNexUseCase
import app.contest.model.ContestTournamentUser
import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil
import app.home.TextAndFlowUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.UiState
import app.contest.model.ZalroNexModel
import app.contest.model.ContestStatsModel
import app.contest.model.ContestTournamentItem
import app.contest3.FetchZalroNex
import app.contest3.fetchStatsCoroutine

class ZalroNexViewModel(
    val zalroNexUseCase: ZalroNexUseCase,
    val analyticsGateway: EventTracker
) : ViewModel() {
    /**
     * Empty until the activity assigns them. fetchTournament reads them, so they must be set
     * first.
     */
    internal var leagueId = ""
    internal var contestId = ""
    internal var zalroNex: ContestTournamentUser? = null
    // Starts Idle: the scene fetches only while the state is neither Loading nor Content (its
    // ViewState.Loading was not the Loading this flow started with before both became UiState).
    val zalroNexState = MutableStateFlow<UiState<ZalroNexModel>>(UiState.Idle())
    internal val zalroNexStateFlow = zalroNexState.asStateFlow()

    private val tournamentState =
        TextAndFlowUtil.newFlow<UiState<Flow<PagingData<ContestTournamentItem>>>>()
    internal val tournamentStateFlow = tournamentState.asStateFlow()

    val statsState = TextAndFlowUtil.newFlow<UiState<Flow<PagingData<ContestStatsModel>>>>()

    internal val statsStateFlow = statsState.asStateFlow()

    internal fun fetchTournament(isRefresh: Boolean = false) {
        // && binds tighter than ||, so this means (not Empty and not Content) or isRefresh. A load
        // already in progress (Empty) or finished (Content) is skipped unless this is a refresh.
        if (tournamentState.value !is UiState.Empty &&
            tournamentState.value !is UiState.Content || isRefresh
        ) {
            // Set before launching, so calls made while loading fail the check above.
            tournamentState.value = UiState.Empty()
            viewModelScope.launch {
                try {
                    // cachedIn keeps the paged data alive for viewModelScope and shares it between
                    // collectors. zalroNex is filled through the onSuccess callback.
                    val pagingDataFlow: Flow<PagingData<ContestTournamentItem>> =
                        zalroNexUseCase.subscribeZalroNex(
                            key = contestId,
                            contestStatus = leagueId,
                            onLoaded = { zalroNex = it }
                        ).cachedIn(viewModelScope)
                    tournamentState.value = UiState.Content(pagingDataFlow)
                } catch (e: Exception) {
                    // Any failure is mapped through ApiException into a BetterError and posted to
                    // tournamentState.
                    val apiException = ApiException(e)
                    ErrorLiveDataUtil.postError(
                        BetterError(
                            message = apiException.userMessage,
                            errorCode = apiException.errorCode,
                            errorTitle = apiException.title
                        ),
                        tournamentState
                    )
                }
            }
        }
    }

    /** Loads the contest's details into zalroNexState. */
    suspend fun fetchZalroNex() = FetchZalroNex(this).fetch()

    /** Loads the stats pages (the contest's once it started, else the league's) into statsState. */
    suspend fun fetchStats(isStarted: Boolean) = fetchStatsCoroutine(this, isStarted)
}
