/*
 * Holds the captain and vice-captain picks for a team whose videos are grouped into category
 * pools, and checks those picks against the pools. The pools live in one MutableStateFlow of
 * (VideoDescription, list of VideoUIModel) pairs. Code that writes the pools through teamPools
 * feeds both resolveCaptain and collectSelectedVideoIds. Picks arrive in captainName and
 * viceCaptainName as (video id, optional category) pairs. submitSelection resolves both picks
 * through resolveCaptain. captainSelection starts as Error(null), so it stays an error until a
 * submit finds both picks.
 */
package com.drabetia.tube11.create_team

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.analytics2.EventTracker
import app.home.TextAndFlowUtil
import app.zalledex.ZalleDexRepository
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import com.drabetia.tube11.create_team.apis.models.VideoDescription
import com.drabetia.tube11.create_team.apis.models.VideoUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import state.CaptainUiState
import app.createteam.state.CaptainSelectionState
import team.CreateEditTeamResponse
import result.UiState

class CaptainSelectionViewModel(
    val zalleDexRepository: ZalleDexRepository,
    val analyticsGateway: EventTracker
) : ViewModel() {
    private val selectedCaptains =
        MutableStateFlow<ArrayList<Pair<VideoDescription, SnapshotStateList<VideoUIModel>>>>(arrayListOf())
    /**
     * This is the same flow object as selectedCaptains, so a value set through it also shows in
     * teamPoolsState.
     */
    val teamPools = selectedCaptains
    val teamPoolsState = selectedCaptains.asStateFlow()
    val captainCount = MutableStateFlow(0)
    private val captainCountState = MutableStateFlow("")
    val captainCountText = captainCountState.asStateFlow()
    val viceCaptainCount = MutableStateFlow("")
    val viceCaptainCountState = viceCaptainCount.asStateFlow()
    val captainSelection = MutableStateFlow<CaptainSelectionState>(CaptainSelectionState.Error(null))
    val captainUiState = MutableStateFlow<CaptainUiState>(CaptainUiState.Loading(null))
    val captainUiStateFlow = captainUiState.asStateFlow()
    val captainName = MutableStateFlow<Pair<String, String?>?>(null)
    val captainNameState = captainName.asStateFlow()
    val viceCaptainName = MutableStateFlow<Pair<String, String?>?>(null)
    val viceCaptainNameState = viceCaptainName.asStateFlow()
    var leagueId = ""
    var teamId = ""
    val leagueFlow = TextAndFlowUtil.newFlow<UiState<CreateEditTeamResponse>>()
    val leagueFlowState = leagueFlow.asStateFlow()
    val zalleDexState = TextAndFlowUtil.newFlow<UiState<ZalleDexResponse>>()
    val leagueState = zalleDexState.asStateFlow()

    /**
     * Moves to Idle (ready to save) only when both picks resolve to a video in the pools; otherwise
     * the state is left as it was.
     */
    fun submitSelection() {
        val captain = resolveCaptain(captainNameState.value)
        val viceCaptain = resolveCaptain(viceCaptainNameState.value)
        if (captain != null && viceCaptain != null) {
            captainSelection.value = CaptainSelectionState.Idle
        }
    }

    // Returns (video id, category name) for the selection, searching every category when none is given
    fun resolveCaptain(selection: Pair<String, String?>?): Pair<String, String>? {
        val categoryName = selection?.second
        val names = teamPools.value.map { it.first.section }
        // Example: for ("v7", "Music"), when "Music" is one of the pool sections, only that pool
        // is searched, and a miss returns null even if another pool holds "v7". A null, blank or
        // unknown category falls through to searching every pool in list order.
        if (!categoryName.isNullOrBlank() && names.contains(categoryName)) {
            val model =
                teamPools.value.firstOrNull { it.first.section == categoryName }?.second?.firstOrNull { it.id == selection?.first }
                    ?: return null
            return model.id to categoryName
        } else {
            teamPools.value.forEach { pool ->
                val model =
                    pool.second.firstOrNull { it.id == selection?.first } ?: return@forEach
                // This return leaves resolveCaptain with the first pool that matches, while
                // return@forEach only skips a pool that has no match.
                return model.id to pool.first.section
            }

        }
        return null
    }

    fun collectSelectedVideoIds(): List<String> {
        // The set keeps an id once even if it is selected in two pools, and the list it gives has
        // no set order.
        val ids = HashSet<String>()
        teamPools.value.forEach { pool ->
            pool.second.forEach { video ->
                if (video.isSelected) {
                    ids.add(video.id)
                }
            }
        }
        return ids.toList()
    }
}
