/*
 * Holds the contest screen's state: flow-backed UiState holders, Compose MutableStates for counts
 * and flags, and keys and ids that callers fill in. fetchMyContests and fetchMyTeams each load a
 * paged flow from ContestDataSource, cache it in viewModelScope and publish it as UiState.Content,
 * or post a BetterError into the same holder on failure. Their count callbacks update
 * myContestCount and myTeamsCount. Callers must set leagueId, contestListKey, teamListKey and
 * leagueResponseModel before the intents or fetches that read them.
 */
package com.drabetia.tube11.homescreen.daltetia

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.analytics2.EventData
import app.analytics2.EventTracker
import app.error.ApiException2
import app.home.newFlow
import app.home.ErrorLiveDataUtil.postError
import app.home.setEmptyState
import com.drabetia.common.model.LeagueResponseModel
import com.drabetia.template.BetterError
import com.drabetia.tube11.create_team.CreateTeamActivity
import com.drabetia.tube11.elmero.ElmeRoActivity
import contest.ContestDataSource
import flows.asReadOnly
import kotlinx.coroutines.launch
import result.UiState

class DalteTiaViewModel(
  val tube11HomeUseCase: ContestDataSource,
  val analyticsGateway: EventTracker,
) : ViewModel() {

  val zalroNexFlow = newFlow<Any>()
  val contestState = newFlow<LeagueResponseModel>()
  /**
   * An alias that returns the same contestState object.
   */
  val leagueState get() = contestState
  val contestListState = newFlow<Any>()
  /**
   * Each access calls asReadOnly on contestState again.
   */
  val contestState2 get() = contestState.asReadOnly()
  val myTeamsState = newFlow<Any>()
  val myContestsState = newFlow<Any>()
  /**
   * Must be set before elmeRoIntent runs, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var leagueResponseModel: LeagueResponseModel
  var leagueId = ""
  var contestName = ""
  var teamListKey = ""
  var contestListKey = ""
  val ribbonIdentifiers = arrayListOf<MutableState<String>>()
  val myTeamsCount = mutableStateOf(0)
  val myContestCount = mutableStateOf(0)

  val isBottomSheetVisible = mutableStateOf(false)
  val isLoading = mutableStateOf(false)

  fun resetMyTeams() {
    myTeamsState.setEmptyState()
  }

  /**
   * An index outside ribbonIdentifiers throws IndexOutOfBoundsException, and the list starts
   * empty.
   */
  fun getRibbonIdentifier(index: Int): MutableState<String> {
    return ribbonIdentifiers[index]
  }

  fun createTeamIntent(context: Context): Intent {
    return Intent(context, CreateTeamActivity::class.java).apply {
      // DalteTiaContent reads this same "League_id" key from its intent.
      putExtra("League_id", leagueId)
    }
  }

  fun elmeRoIntent(
    context: Context,
    contestID: String,
    entryFee: String,
    usablePromo: String?,
    discountedFee: String?,
    isPromoUsed: Boolean,
  ): Intent {
    // A null discountedFee becomes an empty string, and isPromoUsed is passed on as
    // shouldSelectTeam.
    return ElmeRoActivity.newIntent(
      context = context,
      league = leagueResponseModel,
      contestID = contestID,
      entryFee = entryFee,
      usablePromo = usablePromo,
      shouldSelectTeam = isPromoUsed,
      discountedEntryFee = discountedFee.orEmpty(),
    )
  }

  fun fetchMyContests() {
    // The guard checks only for Content, so calls made before the first load finishes each launch
    // their own request.
    if (myContestsState.value is UiState.Content) {
      return
    }

    viewModelScope.launch {
      try {
        // The callback writes myContestCount each time the source reports a count, separately from
        // the paged data.
        val flow = tube11HomeUseCase.fetchMyContestCount(contestListKey) { count ->
          myContestCount.value = count
        }
        // cachedIn shares the paged data among collectors and keeps it for the life of
        // viewModelScope.
        myContestsState.value = UiState.Content(flow.cachedIn(viewModelScope))
      } catch (e: Exception) {
        // Any exception is wrapped in ApiException2, and its user message, code and title become
        // the BetterError posted into myContestsState.
        postError(
          ApiException2(e)
            .let { BetterError(it.userMessage, it.errorCode, it.title) },
          myContestsState,
        )
      }
    }
  }

  fun fetchMyTeams() {
    if (myTeamsState.value is UiState.Content) {
      return
    }

    viewModelScope.launch {
      try {
        // Same pattern as fetchMyContests, keyed by teamListKey and updating myTeamsCount.
        val flow = tube11HomeUseCase.fetchMyTeamCount(teamListKey) { count ->
          myTeamsCount.value = count
        }
        myTeamsState.value = UiState.Content(flow.cachedIn(viewModelScope))
      } catch (e: Exception) {
        postError(
          ApiException2(e)
            .let { BetterError(it.userMessage, it.errorCode, it.title) },
          myTeamsState,
        )
      }
    }
  }

  fun trackContestClicked(
    contestId: String?,
    contestType: String?,
    entryPrice: String,
    discountedEntryFee: String,
    maxSpots: String,
  ) {
    // The parameter map is rebuilt on each read of parameters.
    val eventData = object : EventData {

      override val name: String
        get() = "ContestClicked"
      override val parameters: Map<String, Any>
        get() {
          // Null ids and types are sent as empty strings.
          return mapOf(
            "Contest Id" to contestId.orEmpty(),
            "Contest Type" to contestType.orEmpty(),
            "Entry Fee" to entryPrice,
            "Discounted Entry Fee" to discountedEntryFee,
            "Max Spots" to maxSpots,
          )
        }
    }
    analyticsGateway.trackEvent(eventData)
  }

}
