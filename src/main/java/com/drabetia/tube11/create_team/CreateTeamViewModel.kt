/*
 * Drives team creation: the user picks videos from category pools within a credit budget and a
 * team size taken from the ZalleDex config. applyVideoPools loads the pools and per-category
 * counts. selectVideo, also reached through onVideoCheckedChange, checks the budget and size,
 * replaces the video with an updated copy, adjusts selectedCount, creditsUsed and the category
 * count, then calls updateSubmitState. No pick or drop is applied until zalleDexState holds
 * Content. getSelectedPools turns the current picks back into pool models.
 */
package com.drabetia.tube11.create_team

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.home.TextAndFlowUtil
import app.zalledex.ZalleDexRepository
import app.text.ViewUtils
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import com.drabetia.tube11.create_team.apis.models.VideoDescription
import com.drabetia.tube11.create_team.apis.models.VideoPoolUIModel
import com.drabetia.tube11.create_team.apis.models.VideoUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import result.UiState
import state.CreateTeamUiState
import team.TeamPreviewDetailsUI

class CreateTeamViewModel(
    val zalleDexRepository: ZalleDexRepository,
) : ViewModel() {
    val zalleDexState = TextAndFlowUtil.newFlow<UiState<ZalleDexResponse>>()
    fun zalleDexFlow(): StateFlow<UiState<ZalleDexResponse>> =
        zalleDexState.asStateFlow()

    val videoPools =
        MutableStateFlow<ArrayList<Pair<VideoDescription, SnapshotStateList<VideoUIModel>>>>(arrayListOf())
    val videoPoolsState = videoPools.asStateFlow()

    val selectedVideos = TextAndFlowUtil.newFlow<UiState<List<VideoPoolUIModel>>>()
    val selectedVideosState = selectedVideos.asStateFlow()

    /**
     * Each entry pairs a section name with its selected count held as text, in pool order;
     * selectVideo and countUnfilledCategories parse it back to Int.
     */
    var categories = emptyList<Pair<String, MutableState<String>>>()

    val selectedCount = MutableStateFlow(0)
    val creditsUsed = MutableStateFlow(0.0)
    private val creditsUsedState = creditsUsed.asStateFlow()

    val submitState = MutableStateFlow<CreateTeamUiState>(CreateTeamUiState.Error(null))
    val submitStateFlow = submitState.asStateFlow()

    var leagueId = ""
    var teamId = ""
    var teamCreationRoute = ""
    var teamNameText = ""
    var teamCodeText = ""
    val fieldErrors = HashMap<String, MutableState<Boolean>>()
    val teamDetailsState = TextAndFlowUtil.newFlow<UiState<TeamPreviewDetailsUI>>()
    fun teamDetailsFlow(): StateFlow<UiState<TeamPreviewDetailsUI>> = teamDetailsState.asStateFlow()

    /**
     * Example: maxCreditPerTeam 100.0 and creditsUsed 37.5 give formatDecimal(62.5); before the
     * config loads this returns "".
     */
    fun getRemainingCredits(): String =
        when (val config = zalleDexFlow().value) {
            is UiState.Content -> ViewUtils.formatDecimal(config.data.maxCreditPerTeam - creditsUsedState.value)
            else -> ""
        }

    /**
     * Typed text wins when not blank; otherwise the preview details' captain field is used, or ""
     * if the details are not loaded.
     */
    fun getTeamName(): String {
        val config = teamDetailsFlow().value

        return when {
            teamNameText.isNotBlank() -> teamNameText
            else -> when (config) {
                is UiState.Content -> config.data.captain ?: ""
                else -> ""
            }
        }
    }

    /**
     * Same fallback as getTeamName, using teamCodeText and the viceCaptain field.
     */
    fun getTeamCode(): String {
        val config = teamDetailsFlow().value

        return when {
            teamCodeText.isNotBlank() -> teamCodeText
            else -> when (config) {
                is UiState.Content -> config.data.viceCaptain ?: ""
                else -> ""
            }
        }
    }

    /**
     * Counts start from videos already marked selected, but selectedCount and creditsUsed are not
     * recomputed here.
     */
    fun applyVideoPools(list: List<VideoPoolUIModel>) {
        categories = list.map { category ->
            val selectedCount = category.videos.count { it.isSelected }
            category.section to mutableStateOf(selectedCount.toString())
        }

        // Each pool's videos are copied into a SnapshotStateList so that the replacement in
        // selectVideo is seen by Compose.
        videoPools.value = ArrayList(
            list.map { pool ->
                VideoDescription(
                    pool.section,
                    pool.sectionDescription.orEmpty(),
                    pool.creditsDescription.orEmpty()
                ) to SnapshotStateList<VideoUIModel>().apply { addAll(pool.videos) }
            }
        )
    }

    fun selectVideo(
        categoryName: String,
        isSelect: Boolean,
        itemIndex: Int,
        selectedVideo: VideoUIModel,
    ) {
        val usedCredits = creditsUsedState.value
        val config = zalleDexFlow().value

        // Only picks are checked against the budget: with 95 used, a video of 8 and a max of 100,
        // 103 > 100 gives LimitReached and nothing else changes.
        if (isSelect && config is UiState.Content &&
            (usedCredits + selectedVideo.credits) > config.data.maxCreditPerTeam
        ) {
            submitState.value = CreateTeamUiState.LimitReached
            return
        }

        // With maxTeamSize 11 and 11 picked, a pick is refused (11 < 11 fails) but a drop passes
        // (11 < 12).
        val eligible = if (isSelect) {
            config is UiState.Content && selectedCount.value < config.data.maxTeamSize
        } else {
            config is UiState.Content && selectedCount.value < config.data.maxTeamSize + 1
        }
        if (!eligible) return
        selectedCount.value = if (isSelect) selectedCount.value + 1 else selectedCount.value - 1

        val pool = videoPoolsState.value.firstOrNull { it.first.section == categoryName }?.second
        if (pool != null) {
            // itemIndex must lie within the pool; assigning a new element, rather than editing it,
            // is what the list reports as a change.
            val current = pool[itemIndex]
            pool[itemIndex] = VideoUIModel(
                creator = current.creator,
                credits = current.credits,
                id = current.id,
                points = current.points,
                thumbnail = current.thumbnail,
                title = current.title,
                isSelected = isSelect,
                personType = current.personType
            )
        }

        // usedCredits was read before any change, so the video's credits are applied once.
        creditsUsed.value =
            if (isSelect) usedCredits + selectedVideo.credits else usedCredits - selectedVideo.credits

        // categoryName must be in categories; indexOfFirst gives -1 otherwise and the lookup below
        // throws.
        val index = categories.indexOfFirst { it.first == categoryName }
        val updatedNumber = (categories[index].second.value ?: "0").toInt().let {
            if (isSelect) it + 1 else it - 1
        }
        categories[index].second.value = updatedNumber.toString()

        updateSubmitState()
    }

    /**
     * Example with maxTeamSize 11: 10 picked with one empty category gives the "each category"
     * Warning; 9 picked gives Error(null); 11 picked with an empty category gives Warning(null);
     * 11 picked with all filled gives Ready. Without config Content and with every category
     * filled, the state is left as it was.
     */
    fun updateSubmitState() {
        val unfilledCount = countUnfilledCategories()
        val allBounceFilled = unfilledCount <= 0
        val config = zalleDexFlow().value
        if (config is UiState.Content && selectedCount.value != config.data.maxTeamSize) {
            val countWithUnfilled = selectedCount.value + unfilledCount
            if (!allBounceFilled && countWithUnfilled == config.data.maxTeamSize) {
                submitState.value = CreateTeamUiState.Warning("Select one member from each category")
                return
            }
            submitState.value = CreateTeamUiState.Error(null)
            return
        }

        if (!allBounceFilled) {
            submitState.value = CreateTeamUiState.Warning(null)
        } else if (config is UiState.Content && selectedCount.value == config.data.maxTeamSize) {
            submitState.value = CreateTeamUiState.Ready
        }
    }

    /**
     * One model is built per pool, even a pool with no picks, and each carries an empty first
     * field.
     */
    fun getSelectedPools(): ArrayList<VideoPoolUIModel> =
        ArrayList<VideoPoolUIModel>().apply {
            videoPoolsState.value.forEach { pool ->
                add(
                    VideoPoolUIModel(
                        "",
                        pool.first.section,
                        ArrayList(pool.second.filter { it.isSelected }),
                        pool.first.sectionDescription,
                        pool.first.creditsDescription
                    )
                )
            }
        }

    /**
     * A category is unfilled when its count text parses to 0.
     */
    fun countUnfilledCategories(): Int =
        categories.count { (it.second.value ?: "0").toInt() == 0 }

    /** A tap on a video's check box: picks or drops the video at this index of the category. */
    fun onVideoCheckedChange(categoryName: String, index: Int, isChecked: Boolean) {
        val pool = videoPoolsState.value.firstOrNull { it.first.section == categoryName }?.second ?: return
        selectVideo(categoryName, isChecked, index, pool[index])
    }
}
