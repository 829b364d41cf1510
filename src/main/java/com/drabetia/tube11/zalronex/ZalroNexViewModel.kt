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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.UiState

class ZalroNexViewModel(
    private val zalroNexUseCase: ZalroNexUseCase,
    private val analyticsGateway: EventTracker
) : ViewModel() {
    /**
     * Empty until the activity assigns them. fetchTournament reads them, so they must be set
     * first.
     */
    internal var leagueId = ""
    internal var contestId = ""
    internal var zalroNex: ContestTournamentUser? = null
    private val zalroNexState = TextAndFlowUtil.newFlow<UiState<ContestTournamentUser>>()
    internal val zalroNexStateFlow = zalroNexState.asStateFlow()

    private val tournamentState =
        TextAndFlowUtil.newFlow<UiState<Flow<PagingData<MyTournamentUIModel>>>>()
    internal val tournamentStateFlow = tournamentState.asStateFlow()

    private val teamsState = TextAndFlowUtil.newFlow<UiState<Int>>()

    internal val teamsStateFlow = teamsState.asStateFlow()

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
                    val pagingDataFlow: Flow<PagingData<MyTournamentUIModel>> =
                        zalroNexUseCase.subscribeZalroNex(
                            contestId = contestId,
                            leagueId = leagueId,
                            onSuccess = { zalroNex = it }
                        ).cachedIn(viewModelScope)
                    tournamentState.value = UiState.Content(pagingDataFlow)
                } catch (e: Exception) {
                    // Any failure is mapped through ApiException into a BetterError and posted to
                    // tournamentState.
                    val apiException = ApiException(e)
                    ErrorLiveDataUtil.postError(
                        betterError = BetterError(
                            message = apiException.userMessage,
                            errorCode = apiException.errorCode,
                            errorTitle = apiException.title
                        ),
                        liveData = tournamentState
                    )
                }
            }
        }
    }
}
